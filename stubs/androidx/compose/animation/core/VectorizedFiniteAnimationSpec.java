// Stand-in for Compose's VectorizedFiniteAnimationSpec: a vectorized spec that ends.
package androidx.compose.animation.core;

public interface VectorizedFiniteAnimationSpec<V extends AnimationVector> extends VectorizedAnimationSpec<V> {
}
