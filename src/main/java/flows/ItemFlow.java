/*
 * Declares a continuation-style collect. The caller passes a collector and a Resumable, then
 * compares the return value with SuspendSupport.suspendedMarker to learn whether collection
 * finished or will finish later.
 */
package flows;

import app.flow.ValueCollector;

import core.NoValue;

import coroutines.Resumable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// A cold stream of values handed to a collector; collect returns NoValue.INSTANCE
// when done, or the suspended marker and later resumes the completion.
public interface ItemFlow<T> {

    @Nullable
    Object collect(@NotNull ValueCollector<? super T> collector, @NotNull Resumable<? super NoValue> completion);
}
