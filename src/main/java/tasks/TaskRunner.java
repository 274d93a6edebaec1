/*
 * Catching Throwable covers Errors as well as exceptions, so execute returns normally unless
 * onThrows throws itself.
 */
package tasks;

import io.bidmachine.rendering.internal.j_2;

/**
 * Runs a task's body; a throw goes back to the task's own onThrows.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void execute(j_2 task) {
        try {
            task.onRun();
        } catch (Throwable throwable) {
            task.onThrows(throwable);
        }
    }
}
