/*
 * Collector that fails on every emit by rethrowing the Throwable it was built with.
 */
package app.flow;

import core.NoValue;

import coroutines.Resumable;

import jvm.PublicField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingEmitter implements ValueCollector<Object> {
    @PublicField
    @NotNull
    public final Throwable error;

    public ThrowingEmitter(@NotNull Throwable error) {
        this.error = error;
    }

    @Override
    @Nullable
    public Object emit(@Nullable Object value, @NotNull Resumable<? super NoValue> continuation) {
        // rethrows the stored error unchecked
        try {
            // The throw is caught only so it can be routed through sneakyThrow, so emit never
            // returns normally.
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
