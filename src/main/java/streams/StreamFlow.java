/*
 * Wraps a Stream as an ItemFlow: collect claims the flow once, then an Emission walks a single
 * iterator and hands itself to the collector as the continuation. When emit suspends, the walk
 * stops with the stream still open; resumeWith walks on, and only a finished or failing walk
 * closes the stream and, on the resumed path, completes the caller.
 */
package streams;

import app.flow.ValueCollector;

import core.NoValue;
import core.Outcome;

import coroutines.Resumable;

import flows.ItemFlow;

import intrinsics.SuspendSupport;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Emits a stream's items in order; the stream can be collected once and is closed afterwards.
final class StreamFlow<T> implements ItemFlow<T> {
    @NotNull
    private final Stream<T> stream;
    private final AtomicBoolean consumed = new AtomicBoolean(false);

    StreamFlow(@NotNull Stream<T> stream) {
        this.stream = stream;
    }

    @Override
    @Nullable
    public Object collect(@NotNull ValueCollector<? super T> collector, @NotNull Resumable<? super NoValue> completion) {
        // compareAndSet lets exactly one caller through, even when two collect at once; every
        // later call throws.
        if (!consumed.compareAndSet(false, true)) {
            throw new IllegalStateException("Stream.consumeAsFlow can be collected only once");
        }
        // Returns the suspension marker when an emit suspends, otherwise NoValue.INSTANCE once the
        // whole stream has been emitted.
        return new Emission<>(stream, collector, completion).run();
    }

    // Walks the stream; when the collector suspends, carries on from where it stopped once resumed.
    private static final class Emission<T> implements Resumable<NoValue> {
        private final Stream<T> stream;
        /**
         * Made once here and kept, so a resumed run carries on with the next item instead of
         * starting over.
         */
        private final Iterator<T> items;
        private final ValueCollector<? super T> collector;
        private final Resumable<? super NoValue> completion;

        Emission(Stream<T> stream, ValueCollector<? super T> collector, Resumable<? super NoValue> completion) {
            this.stream = stream;
            this.items = stream.iterator();
            this.collector = collector;
            this.completion = completion;
        }

        Object run() {
            boolean suspended = false;
            try {
                while (items.hasNext()) {
                    // The Emission itself is the continuation the collector resumes.
                    if (collector.emit(items.next(), this) == SuspendSupport.suspendedMarker()) {
                        suspended = true;
                        return SuspendSupport.suspendedMarker();
                    }
                }
                return NoValue.INSTANCE;
            } finally {
                // Closing is skipped only on suspension; a finished walk or an exception from the
                // iterator or from emit closes the stream. Example: with items a, b, c and emit(b)
                // suspending, run returns the marker and leaves the stream open; resumeWith then
                // emits c, returns NoValue and closes.
                if (!suspended) {
                    stream.close();
                }
            }
        }

        @Override
        public void resumeWith(@Nullable Object outcome) {
            if (run() != SuspendSupport.suspendedMarker()) {
                // Completion is resumed only after a resumed walk ends without suspending again; a
                // walk that finishes inside collect returns its result directly instead.
                completion.resumeWith(Outcome.success(NoValue.INSTANCE));
            }
        }
    }
}
