/*
 * Holds one pending action until the active count drops to zero. A newer action replaces one that
 * has not yet run. Each action runs once, under the lock, on the thread that reaches zero.
 */
package ads.mediation;

public class OperationGate {
    private int activeCount = 0;
    private Runnable pendingAction;

    private void runPendingIfIdle() {
        if (activeCount > 0) return;
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }

    public synchronized void beginOperation() {
        activeCount++;
    }

    public synchronized void endOperation() {
        activeCount--;
        runPendingIfIdle();
    }

    public synchronized void setPendingAction(Runnable action) {
        pendingAction = action;
        runPendingIfIdle();
    }
}
