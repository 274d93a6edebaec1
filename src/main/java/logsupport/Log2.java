/*
 * Prints two fixed lines to standard error, each prefixed with SLF4J. It then prints the
 * throwable's stack trace when one is given.
 */
package logsupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Reports the logging layer's own failures, which cannot go through a logger.
public final class Log2 {

    private Log2() {
    }

    public static void error(@NotNull String msg, @Nullable Throwable t) {
        System.err.println("SLF4J: " + msg);
        // This second line is printed even when t is null.
        System.err.println("SLF4J: Reported exception:");
        if (t != null) {
            t.printStackTrace();
        }
    }
}
