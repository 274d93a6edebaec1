/*
 * Checks StreamAdapters.asFlow, which turns a Java Stream into a flow. Values reach the collector
 * in order, the stream is closed when the flow ends, and a second collect fails. A collector that
 * suspends carries on when its saved continuation is resumed.
 */
package streams;

import static org.junit.Assert.*;

import app.flow.ValueCollector;
import core.NoValue;
import coroutines.Resumable;
import flows.ItemFlow;
import intrinsics.SuspendSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;

import org.junit.Test;

public class StreamAdaptersTest {
    /**
     * JUnit builds a new instance per test, so these fields start empty in each test.
     */
    private final AtomicBoolean closed = new AtomicBoolean();
    private final List<Object> items = new ArrayList<>();
    private final List<Object> done = new ArrayList<>();

    /**
     * closed turns true only when asFlow closes the stream.
     */
    private <T> ItemFlow<T> flowOf(T... values) {
        return StreamAdapters.asFlow(Stream.of(values).onClose(() -> closed.set(true)));
    }

    @Test
    public void asFlowEmitsInOrderOnceAndClosesTheStream() {
        ItemFlow<String> flow = flowOf("a", "b", "c");
        // ArrayList.add always returns true, so each value gives NoValue, meaning the collector
        // did not suspend.
        ValueCollector<Object> collector = (value, c) -> items.add(value) ? NoValue.INSTANCE : null;
        assertSame(NoValue.INSTANCE, flow.collect(collector, done::add));
        assertEquals(List.of("a", "b", "c"), items);
        assertTrue(closed.get());
        assertThrows(IllegalStateException.class, () -> flow.collect(collector, done::add));
    }

    @Test
    public void suspendedCollectorCarriesOnWhenResumed() {
        List<Resumable<? super NoValue>> waiting = new ArrayList<>();
        // Records the value and its continuation, then returns the suspended marker. Both adds are
        // true, so the marker is always returned.
        ValueCollector<Object> suspending = (value, c) -> items.add(value) && waiting.add(c) ? SuspendSupport.suspendedMarker() : null;
        assertSame(SuspendSupport.suspendedMarker(), flowOf(1, 2).collect(suspending, done::add));
        assertFalse(closed.get());
        waiting.get(0).resumeWith(NoValue.INSTANCE);
        assertEquals(List.of(1, 2), items);
        assertTrue(done.isEmpty());
        // The last resume ends the flow: the stream closes and done gets NoValue.
        waiting.get(1).resumeWith(NoValue.INSTANCE);
        assertEquals(List.of(NoValue.INSTANCE), done);
        assertTrue(closed.get());
    }
}
