/*
 * Adapts a java.util.stream.Stream to an ItemFlow by wrapping it in a new StreamFlow on each call.
 */
package streams;

import flows.ItemFlow;

import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

public final class StreamAdapters {

    @NotNull
    public static final <T> ItemFlow<T> asFlow(@NotNull Stream<T> stream) {
        return new StreamFlow<>(stream);
    }
}
