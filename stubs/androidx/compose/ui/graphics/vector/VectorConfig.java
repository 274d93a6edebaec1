// Stand-in for Compose's VectorConfig (no members are called).
package androidx.compose.ui.graphics.vector;

public interface VectorConfig {
}
