// Stand-in for Compose's SnapshotMutationPolicy (no members are called).
package androidx.compose.runtime;

public interface SnapshotMutationPolicy<T> {
}
