// Stand-in for Compose's VectorizedAnimationSpec: duration and velocity over animation vectors.
package androidx.compose.animation.core;

/**
 * Compose's version also declares getValueFromNanos and isInfinite.
 */
public interface VectorizedAnimationSpec<V extends AnimationVector> {
    long getDurationNanos(V initialValue, V targetValue, V initialVelocity);

    V getVelocityFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);
}
