// Stand-in for Compose's VectorProperty (no members are called).
package androidx.compose.ui.graphics.vector;

public interface VectorProperty<T> {
}
