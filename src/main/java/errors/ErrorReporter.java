/*
 * Writes a throwable to Android's log at error level, using its string form as the message.
 */
package errors;

import android.util.Log;

/**
 * Reports a failure thrown by a task, tagged with the task's class name.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Object source, Throwable throwable) {
        // The tag is the source's simple class name, so a null source throws from getClass.
        Log.e(source.getClass().getSimpleName(), String.valueOf(throwable), throwable);
    }
}
