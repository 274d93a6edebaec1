/*
 * Plain JUnit checks of Compose animation helper functions using anonymous specs with fixed
 * numbers.
 */
package app.animation;

import static org.junit.Assert.*;

import androidx.compose.animation.core.*;

import org.junit.Test;

public class AnimationTest {
    @Test
    public void durationsVelocitiesAndSegments() {
        VectorizedDurationBasedAnimationSpec<AnimationVector> tween = new VectorizedDurationBasedAnimationSpec<AnimationVector>() {
            public int getDurationMillis() { return 300; }
            public int getDelayMillis() { return 50; }
            public AnimationVector getVelocityFromNanos(long nanos, AnimationVector a, AnimationVector b, AnimationVector v) {
                return new AnimationVector(nanos / 1e6f);
            }
        };
        AnimationVector zero = new AnimationVector(0f), one = new AnimationVector(1f);
        // Duration plus delay: (300 + 50) ms = 350,000,000 ns.
        assertEquals(350_000_000L, DurationAnimationKt.getDurationNanos(tween, zero, one, zero));
        assertFalse(DurationAnimationKt.isInfinite(tween));
        // The velocity is read at the end of the animation: the stub returns nanos / 1e6, so 350
        // ms gives 350.
        assertEquals(350f, DurationAnimationKt.getVectorVelocity(tween, zero, one, zero).get(0), 0f);
        // Passing null for a non-null parameter fails with an NPE whose message names that
        // parameter.
        assertTrue(assertThrows(NullPointerException.class, () -> VectorAnimationKt.getVelocityVector(tween, null, one, zero))
                .getMessage().endsWith("parameter initialValue"));

        // Lasts |to - from| ms; velocity grows 1 per ms.
        FloatAnimationSpec linear = new FloatAnimationSpec() {
            public long getDurationNanos(float from, float to, float v) { return (long) Math.abs(to - from) * 1_000_000L; }
            public float getVelocityFromNanos(long nanos, float from, float to, float v) { return v + nanos / 1e6f; }
        };
        // From 0 to 100 lasts 100 ms, and the end velocity is 2 + 100 = 102.
        assertEquals(102f, FloatAnimationSpecKt.computeVelocity(linear, 0f, 100f, 2f), 0f);

        Transition.Segment<String> segment = new Transition.Segment<String>() {
            public String getInitialState() { return "a"; }
            public String getTargetState() { return "b"; }
        };
        // matches needs both the initial and the target state to agree.
        assertTrue(TransitionSegmentKt.matches(segment, "a", "b"));
        assertFalse(TransitionSegmentKt.matches(segment, "a", "c"));
        Animation<Float, AnimationVector> animation = () -> 100L;
        // The lambda gives a duration of 100, so the animation counts as finished from play time
        // 100 on, not at 99.
        assertFalse(AnimationFinishedKt.isFinished(animation, 99L));
        assertTrue(AnimationFinishedKt.isFinished(animation, 100L));
    }
}
