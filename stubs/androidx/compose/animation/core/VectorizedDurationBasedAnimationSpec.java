// Stand-in for Compose's VectorizedDurationBasedAnimationSpec: a finite spec with a delay and a fixed duration.
package androidx.compose.animation.core;

public interface VectorizedDurationBasedAnimationSpec<V extends AnimationVector> extends VectorizedFiniteAnimationSpec<V> {
    int getDurationMillis();

    int getDelayMillis();

    @Override
    default long getDurationNanos(V initialValue, V targetValue, V initialVelocity) {
        return (getDelayMillis() + getDurationMillis()) * 1_000_000L;
    }
}
