package app.animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import dp.l0_2;

public final class DurationAnimationKt {
    public static long getDurationNanosOf(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        l0_2.p(initialValue, "initialValue");
        l0_2.p(targetValue, "targetValue");
        l0_2.p(initialVelocity, "initialVelocity");
        return (vectorizedDurationBasedAnimationSpec.getDelayMillis() + vectorizedDurationBasedAnimationSpec.getDurationMillis()) * 1000000L;
    }

    public static long getDurationNanos(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return getDurationNanosOf(vectorizedDurationBasedAnimationSpec, initialValue, targetValue, initialVelocity);
    }

    public static boolean isInfinite(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec) {
        return FiniteAnimationKt.isInfiniteSpec(vectorizedDurationBasedAnimationSpec);
    }

    public static AnimationVector getVectorVelocity(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return VectorAnimationKt.getVelocityVector(vectorizedDurationBasedAnimationSpec, initialValue, targetValue, initialVelocity);
    }
}
