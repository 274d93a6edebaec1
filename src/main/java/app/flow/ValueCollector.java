/*
 * A callback with one method that a flow calls once per value. The collector may finish at once,
 * or suspend and resume later through the continuation.
 */
package app.flow;

import core.NoValue;

import coroutines.Resumable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Receives a flow's values; emit returns NoValue.INSTANCE or the suspended marker.
public interface ValueCollector<T> {

    @Nullable
    Object emit(T value, @NotNull Resumable<? super NoValue> continuation);
}
