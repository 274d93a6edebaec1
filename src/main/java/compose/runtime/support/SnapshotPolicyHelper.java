package compose.runtime.support;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class SnapshotPolicyHelper {
    public static Object mergeValues(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
        return null;
    }

    public static Object mergeValuesOrNull(SnapshotMutationPolicy snapshotMutationPolicy, Object obj, Object obj2, Object obj3) {
		return mergeValues(snapshotMutationPolicy, obj, obj2, obj3);
    }
}
