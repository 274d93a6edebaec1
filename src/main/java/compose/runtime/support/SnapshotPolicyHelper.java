/*
 * mergeValues returns null for every policy and every set of values, and mergeValuesOrNull
 * forwards to it, so both always yield null.
 */
package compose.runtime.support;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class SnapshotPolicyHelper {
    public static Object mergeValues(SnapshotMutationPolicy snapshotMutationPolicy, Object previous, Object current, Object applied) {
        return null;
    }

    public static Object mergeValuesOrNull(SnapshotMutationPolicy snapshotMutationPolicy, Object previous, Object current, Object applied) {
		return mergeValues(snapshotMutationPolicy, previous, current, applied);
    }
}
