/*
 * Helpers for duration-based vectorized specs. Total time is the delay plus the duration, and
 * velocity comes from the generic vector helper evaluated at that end time. The infinity check
 * comes from the finite-spec helper. The plainer-named methods simply delegate.
 */
package app.animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import kotlin.jvm.internal.Intrinsics;

public final class DurationAnimationKt {
    /**
     * The three vectors are only null-checked; the result depends on the spec alone. For example,
     * a 100 ms delay plus a 300 ms duration gives 400 × 1,000,000 = 400,000,000 ns.
     */
    public static long getDurationNanosOf(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return (vectorizedDurationBasedAnimationSpec.getDelayMillis() + vectorizedDurationBasedAnimationSpec.getDurationMillis()) * 1000000L;
    }

    public static long getDurationNanos(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return getDurationNanosOf(vectorizedDurationBasedAnimationSpec, initialValue, targetValue, initialVelocity);
    }

    public static boolean isInfinite(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec) {
        // Always returns false, because isInfiniteSpec returns false whatever spec it gets.
        return FiniteAnimationKt.isInfiniteSpec(vectorizedDurationBasedAnimationSpec);
    }

    public static AnimationVector getVectorVelocity(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return VectorAnimationKt.getVelocityVector(vectorizedDurationBasedAnimationSpec, initialValue, targetValue, initialVelocity);
    }
}
