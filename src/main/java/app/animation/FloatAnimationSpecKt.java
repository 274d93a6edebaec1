/*
 * Helpers for float animation specs. One reads the velocity at the moment the animation ends. The
 * others turn a float spec into a vectorized spec, either through the spec's own vectorize or by
 * wrapping the spec directly. Each later method delegates to an earlier one.
 */
package app.animation;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

import kotlin.jvm.internal.Intrinsics;

public final class FloatAnimationSpecKt {
    public static float getFloatVelocity(FloatAnimationSpec floatAnimationSpec, float initialValue, float targetValue, float initialVelocity) {
        // Asks the spec for its duration from these three values, then for the velocity at exactly
        // that time, which is the velocity at the end.
        return floatAnimationSpec.getVelocityFromNanos(floatAnimationSpec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    public static VectorizedAnimationSpec vectorizeSpec(FloatAnimationSpec floatAnimationSpec, TwoWayConverter converter) {
        return floatAnimationSpec.vectorize(converter);
    }

    public static VectorizedFloatAnimationSpec vectorizeFloat(FloatAnimationSpec floatAnimationSpec, TwoWayConverter converter) {
        // Requires a non-null converter, then wraps the float spec in a new
        // VectorizedFloatAnimationSpec instead of calling the spec's vectorize.
        Intrinsics.checkNotNullParameter(converter, "converter");
        return new VectorizedFloatAnimationSpec<>(floatAnimationSpec);
    }

    public static float computeVelocity(FloatAnimationSpec floatAnimationSpec, float initialValue, float targetValue, float initialVelocity) {
        return getFloatVelocity(floatAnimationSpec, initialValue, targetValue, initialVelocity);
    }

    public static VectorizedFloatAnimationSpec toVectorizedSpec(FloatAnimationSpec floatAnimationSpec, TwoWayConverter converter) {
        return vectorizeFloat(floatAnimationSpec, converter);
    }
}
