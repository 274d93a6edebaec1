/*
 * Plain JUnit checks of StateFlowSlot's cycle with StateFlowCore and of ThrowingEmitter. A slot
 * can be acquired only once; await returns the suspended marker until resumeNext wakes the waiter
 * with NoValue.INSTANCE. A resumeNext with no waiter leaves a pending value, so the next await
 * returns it at once, and consumeCancelled reports true once for it. After clearWaiters the slot's
 * state is gone and consumeCancelled throws an NPE.
 */
package app.flow;

import static org.junit.Assert.*;

import core.NoValue;
import coroutines.Resumable;
import intrinsics.SuspendSupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StateFlowSlotTest {
    @Test
    public void slotAcquiresAwaitsResumesAndConsumes() {
        StateFlowCore<String> flow = new StateFlowCore<>();
        StateFlowSlot slot = new StateFlowSlot();
        assertTrue(slot.tryAcquire(flow));
        assertFalse(slot.tryAcquire(flow));

        List<Object> resumed = new ArrayList<>();
        Resumable<NoValue> waiter = resumed::add;
        assertSame(SuspendSupport.suspendedMarker(), slot.await(waiter));
        slot.resumeNext();
        assertEquals(List.of(NoValue.INSTANCE), resumed);
        // After a normal resume there is no pending value, so consumeCancelled returns false.
        assertFalse(slot.consumeCancelled());

        // A value with no waiter is kept pending: the next await returns at once.
        slot.resumeNext();
        assertSame(NoValue.INSTANCE, slot.await(waiter));
        assertTrue(slot.consumeCancelled());
        assertFalse(slot.consumeCancelled());
        // The waiter ran only for the first resume; the pending value went to await's return
        // instead.
        assertEquals(1, resumed.size());

        assertEquals(0, slot.clearWaiters(flow).length);
        assertThrows(NullPointerException.class, slot::consumeCancelled);
    }

    @Test
    public void throwingEmitterRethrowsItsError() {
        IOException error = new IOException("closed");
        // emit rethrows the very instance it was built with, not a wrapper.
        assertSame(error, assertThrows(Throwable.class, () -> new ThrowingEmitter(error).emit("v", outcome -> { })));
    }
}
