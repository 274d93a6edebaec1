/*
 * Per-collector slot of a state flow that parks a collector until the next update, using one
 * atomically updated state field. tryAcquire claims a free slot by moving it from null to idle,
 * and clearWaiters frees it again. await parks a waiter on an idle slot or returns at once if an
 * update is already pending. resumeNext, called on an update, marks an idle slot pending or wakes
 * a parked waiter. consumeCancelled resets to idle and reports whether an update was pending.
 */
package app.flow;

import cancellable.CancellableResumable;

import core.NoValue;
import core.Outcome;

import coroutines.Resumable;

import debug.Probes;

import functions.UnaryFunction;

import intrinsics.SuspendSupport;

import jvm.VolatileField;

import runtime.Checks;
import runtime.SourceDebug;

import slots.FlowSlot;
import slots.SlotConstants;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebug("SMAP\nStateFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StateFlow.kt\nkotlinx/coroutines/flow/StateFlowSlot\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n1#1,428:1\n1#2:429\n314#3,11:430\n*S KotlinDebug\n*F\n+ 1 StateFlow.kt\nkotlinx/coroutines/flow/StateFlowSlot\n*L\n298#1:430,11\n*E\n")
final class StateFlowSlot extends FlowSlot<StateFlowCore<?>> {

    /**
     * Updates {@code _state}, which is {@code null} while the slot is free, otherwise
     * {@link SlotStates#idle()}, {@link SlotStates#pending()} or a suspended waiter.
     */
    @NotNull
    private static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowSlot.class, Object.class, "_state");
    @VolatileField
    @Nullable
    private volatile Object _state;

    public StateFlowSlot() {}

    @NotNull
    public static final AtomicReferenceFieldUpdater getStateUpdater() {
        return StateFlowSlot.stateUpdater;
    }

    private final void loop(AtomicReferenceFieldUpdater updater, UnaryFunction<Object, NoValue> action, Object target) {
        while (true) {
            action.invoke(updater.get(target));
        }
    }

    @Override
    public boolean tryAcquire(@NotNull StateFlowCore<?> _flow) {
        // A non-null state means another collector already holds this slot.
        if (StateFlowSlot.getStateUpdater().get(this) != null) return false;
        StateFlowSlot.getStateUpdater().set(this, SlotStates.idle());
        return true;
    }

    @Nullable
    public final Object await(@NotNull Resumable<? super NoValue> completion) {
        // The continuation is created with mode 1 and prepared before publishing it, so a
        // concurrent resumeNext can resume it as soon as it appears in the state field.
        CancellableResumable continuation = new CancellableResumable<>(SuspendSupport.intercepted(completion), 1);
        continuation.prepare();
        // Parking only succeeds from idle. If the state is pending, the continuation is resumed
        // immediately, and getResult then returns a value instead of the suspension marker.
        if (!getStateUpdater().compareAndSet(this, SlotStates.idle(), continuation)) {
            continuation.resumeWith(Outcome.success(NoValue.INSTANCE));
        }

        Object result = continuation.getResult();

        // The suspension marker is passed through to the caller unchanged; any other result means
        // the wait finished synchronously and is reported as NoValue.
        if (result == SuspendSupport.suspendedMarker()) {
            Probes.onSuspended(completion);
        }
        return result == SuspendSupport.suspendedMarker() ? result : NoValue.INSTANCE;
    }

    @NotNull
    @Override
    public Resumable<NoValue>[] clearWaiters(@NotNull StateFlowCore<?> _flow) {
        // Returning the slot to null makes it acquirable again. No waiters are handed back for
        // resumption.
        StateFlowSlot.getStateUpdater().set(this, null);
        return SlotConstants.EMPTY_RESUMES;
    }

    public final void resumeNext() {
        while (true) {
            Object value = StateFlowSlot.getStateUpdater().get(this);
            // A free slot has no collector to notify, and a pending slot has already been
            // signalled, so both leave the state unchanged.
            if (value == null) return;
            if (value == SlotStates.pending()) return;
            if (value == SlotStates.idle()) {
                // If the compare-and-set fails, another thread changed the state, and the loop
                // re-reads it. For example, a waiter may have parked between the read and the
                // swap.
                if (StateFlowSlot.getStateUpdater().compareAndSet(this, value, SlotStates.pending())) return;
            } else {
                // a waiter is suspended here: clear it and resume it
                if (StateFlowSlot.getStateUpdater().compareAndSet(this, value, SlotStates.idle())) {
                    Resumable waiter = (CancellableResumable) value;
                    waiter.resumeWith(Outcome.success(NoValue.INSTANCE));
                    return;
                }
            }
        }
    }

    public final boolean consumeCancelled() {
        // Requires an acquired slot (non-null state). Returns true only when an update arrived
        // since the last reset, leaving the slot idle in every case.
        Object previous = StateFlowSlot.getStateUpdater().getAndSet(this, SlotStates.idle());
        Checks.checkNotNull(previous);
        return previous == SlotStates.pending();
    }
}
