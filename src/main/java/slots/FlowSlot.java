package slots;

import core.NoValue;

import coroutines.Resumable;

import org.jetbrains.annotations.NotNull;

// A collector's slot in a shared flow: taken when collection starts, freed when it ends.
public abstract class FlowSlot<F> {

    // Takes the slot for a new collector; false when it is already taken.
    public abstract boolean tryAcquire(F flow);

    // Frees the slot and returns the waiters that must be resumed.
    @NotNull
    public abstract Resumable<NoValue>[] clearWaiters(F flow);
}
