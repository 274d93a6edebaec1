/*
 * A success needs no wrapper, so success returns its argument unchanged, null included.
 */
package core;

import org.jetbrains.annotations.Nullable;

// The outcome a Resumable is resumed with; a success is passed as the value itself.
public final class Outcome {
    private Outcome() {
    }

    @Nullable
    public static Object success(@Nullable Object value) {
        return value;
    }
}
