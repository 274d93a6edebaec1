// Stand-in for Compose's Applier (no members are called).
package androidx.compose.runtime;

public interface Applier<N> {
}
