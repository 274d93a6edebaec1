// Stand-in for Compose's VectorizedFloatAnimationSpec: runs one FloatAnimationSpec on each vector component.
package androidx.compose.animation.core;

public class VectorizedFloatAnimationSpec<V extends AnimationVector> implements VectorizedFiniteAnimationSpec<V> {
    private final FloatAnimationSpec anim;

    public VectorizedFloatAnimationSpec(FloatAnimationSpec anim) {
        this.anim = anim;
    }

    @Override
    public long getDurationNanos(V initialValue, V targetValue, V initialVelocity) {
        long max = 0L;
        for (int i = 0; i < initialValue.getSize(); i++) {
            max = Math.max(max, anim.getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return max;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getVelocityFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
        V velocity = (V) initialValue.newVector();
        for (int i = 0; i < velocity.getSize(); i++) {
            velocity.set(i, anim.getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return velocity;
    }
}
