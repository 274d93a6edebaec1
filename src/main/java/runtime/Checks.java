/*
 * Routes two null checks to NullChecks. This class is in NullChecks' list of frames to cut, so a
 * thrown trace starts at the caller of Checks.
 */
package runtime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Checks {

    private Checks() {
    }

    public static void checkParameter(@Nullable Object value, @NotNull String paramName) {
        NullChecks.checkParameterNotNull(value, paramName);
    }

    public static void checkNotNull(@Nullable Object value) {
        NullChecks.checkNotNull(value);
    }
}
