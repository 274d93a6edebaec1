package app.animation;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

import dp.l0_2;

public final class VectorAnimationKt {
    public static AnimationVector getVelocityVector(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        l0_2.p(initialValue, "initialValue");
        l0_2.p(targetValue, "targetValue");
        l0_2.p(initialVelocity, "initialVelocity");
        return vectorizedAnimationSpec.getVelocityFromNanos(vectorizedAnimationSpec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    public static AnimationVector computeVelocityVector(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return getVelocityVector(vectorizedAnimationSpec, initialValue, targetValue, initialVelocity);
    }
}
