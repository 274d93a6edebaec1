/*
 * Computes the velocity vector that an animation spec reports at the end of its run, from the
 * start value, the target and the start velocity.
 */
package app.animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

import kotlin.jvm.internal.Intrinsics;

public final class VectorAnimationKt {
    public static AnimationVector getVelocityVector(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        // The duration is computed from the same three vectors and passed back as the play time,
        // so the result is the velocity at the last instant. A null vector makes the checks above
        // throw before the spec is called.
        return vectorizedAnimationSpec.getVelocityFromNanos(vectorizedAnimationSpec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    public static AnimationVector computeVelocityVector(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return getVelocityVector(vectorizedAnimationSpec, initialValue, targetValue, initialVelocity);
    }
}
