/*
 * runPrepare and runFinish only forward to prepareApplier and finishApplier, which take no action
 * on the applier.
 */
package compose.runtime.support;

import androidx.compose.runtime.Applier;

public final class ApplierHelper {
    public static void prepareApplier(Applier applier) {
    }

    public static void finishApplier(Applier applier) {
    }

    public static void runPrepare(Applier applier) {
        prepareApplier(applier);
    }

    public static void runFinish(Applier applier) {
        finishApplier(applier);
    }
}
