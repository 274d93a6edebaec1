package core;

import org.jetbrains.annotations.Nullable;

// The outcome a Resumable is resumed with; a success is passed as the value itself.
public final class Outcome {
    public static final Companion Companion = new Companion();

    private Outcome() {
    }

    @Nullable
    public static Object success(@Nullable Object value) {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
