/*
 * Throws NullPointerException for null values, with a stack trace trimmed so that its top frame is
 * the code that asked for the check. sanitize drops the leading frames that belong to the check
 * classes. parameterIsNull then names the new top frame's class and method in its message.
 */
package runtime;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullChecks {
    // The check classes whose frames are cut from the trace, so it starts at the caller.
    private static final List<String> CHECK_CLASSES = Arrays.asList(
            NullChecks.class.getName(), Checks.class.getName(), "checks.ParamChecks");

    private NullChecks() {
    }

    public static void checkParameterNotNull(@Nullable Object value, @NotNull String paramName) {
        if (value == null) {
            throw parameterIsNull(paramName);
        }
    }

    public static void checkNotNull(@Nullable Object value) {
        if (value == null) {
            throw sanitize(new NullPointerException());
        }
    }

    @NotNull
    private static NullPointerException parameterIsNull(@NotNull String paramName) {
        // Example: called from Foo.bar through Checks.checkParameter, the trace parameterIsNull,
        // checkParameterNotNull, Checks.checkParameter, Foo.bar is cut so that it starts at
        // Foo.bar, and the message names method Foo.bar.
        NullPointerException exception = sanitize(new NullPointerException());
        StackTraceElement[] trace = exception.getStackTrace();
        String method = trace.length == 0 ? "<unknown>" : trace[0].getClassName() + "." + trace[0].getMethodName();
        // A second exception is built because a Throwable's message cannot be set after
        // construction; the trimmed trace is copied onto it.
        NullPointerException named = new NullPointerException(
                "Parameter specified as non-null is null: method " + method + ", parameter " + paramName);
        named.setStackTrace(trace);
        return named;
    }

    @NotNull
    private static <T extends Throwable> T sanitize(@NotNull T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int first = 0;
        // Only leading frames are dropped, so a check class deeper in the trace stays. If every
        // frame matches, the trace becomes empty and the message uses <unknown>.
        while (first < trace.length && CHECK_CLASSES.contains(trace[first].getClassName())) {
            first++;
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, first, trace.length));
        return throwable;
    }
}
