/*
 * Helpers for finite vectorized specs: such a spec is never reported as infinite, and its velocity
 * is the generic vector velocity at the end of the run.
 */
package app.animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public final class FiniteAnimationKt {
    /**
     * Returns false for any argument, including null, because the spec is never read.
     */
    public static boolean isInfiniteSpec(VectorizedFiniteAnimationSpec vectorizedFiniteAnimationSpec) {
        return false;
    }

    public static AnimationVector getVelocityVector(VectorizedFiniteAnimationSpec vectorizedFiniteAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return VectorAnimationKt.getVelocityVector(vectorizedFiniteAnimationSpec, initialValue, targetValue, initialVelocity);
    }

    public static boolean isInfiniteAnimation(VectorizedFiniteAnimationSpec vectorizedFiniteAnimationSpec) {
        return isInfiniteSpec(vectorizedFiniteAnimationSpec);
    }
}
