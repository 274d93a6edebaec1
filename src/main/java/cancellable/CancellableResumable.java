/*
 * Settles a race between resumeWith and getResult through the decision counter, and whichever call
 * moves it off UNDECIDED first wins. If resumeWith wins, getResult later returns the stored
 * outcome. If getResult wins, it returns the suspended marker, and the later resumeWith forwards
 * the result to the delegate.
 */
package cancellable;

import coroutines.Resumable;

import intrinsics.SuspendSupport;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Wraps the caller's Resumable for one suspension: the outcome either comes back
// from getResult (resumed first) or is passed on to the delegate (suspended first).
public final class CancellableResumable<T> implements Resumable<T> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    /**
     * A private sentinel meaning there is no result yet, so that a null result can still be stored
     * and told apart.
     */
    private static final Object NO_OUTCOME = new Object();

    @NotNull
    private final Resumable<? super T> delegate;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private final AtomicReference<Object> outcome = new AtomicReference<>(NO_OUTCOME);

    // resumeMode is the dispatch mode; a Resumable is always resumed in place, so every mode acts alike.
    public CancellableResumable(@NotNull Resumable<? super T> delegate, int resumeMode) {
        this.delegate = delegate;
    }

    // Kotlin attaches to the parent job here; a Resumable carries no job to attach to.
    public void prepare() {
    }

    @Override
    public void resumeWith(@Nullable Object result) {
        // A second resume fails here before it touches decision, so the delegate is resumed at
        // most once.
        if (!outcome.compareAndSet(NO_OUTCOME, result)) {
            throw new IllegalStateException("Already resumed, but proposed with update " + result);
        }
        // A failed compare means getResult already set SUSPENDED, so the caller is waiting and
        // must receive the result through the delegate.
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(result);
        }
    }

    @Nullable
    public Object getResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return SuspendSupport.suspendedMarker();
        }
        // When resumeWith has won, the outcome was stored before decision changed, so the result
        // stored there is returned.
        return outcome.get();
    }
}
