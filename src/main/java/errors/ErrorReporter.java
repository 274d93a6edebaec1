package errors;

import android.util.Log;

/**
 * Reports a failure thrown by a task, tagged with the task's class name.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Object source, Throwable throwable) {
        String tag = source == null ? "ErrorReporter" : source.getClass().getSimpleName();
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
