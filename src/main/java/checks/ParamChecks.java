/*
 * Lets callers outside the runtime package run a parameter null check. NullChecks drops this
 * class's frames from the thrown trace by name.
 */
package checks;

import runtime.NullChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParamChecks {

    private ParamChecks() {
    }

    public static void checkParameterNotNull(@Nullable Object value, @NotNull String paramName) {
        NullChecks.checkParameterNotNull(value, paramName);
    }
}
