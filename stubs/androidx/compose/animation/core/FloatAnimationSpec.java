// Stand-in for Compose's FloatAnimationSpec: duration and velocity of a single float, vectorized per component.
package androidx.compose.animation.core;

/**
 * Lacks getValueFromNanos, which Compose's FloatAnimationSpec declares.
 */
public interface FloatAnimationSpec {
    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    default <V extends AnimationVector> VectorizedFloatAnimationSpec<V> vectorize(TwoWayConverter<?, V> converter) {
        return new VectorizedFloatAnimationSpec<>(this);
    }
}
