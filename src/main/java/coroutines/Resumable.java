/*
 * Declares the single callback through which a suspended call delivers its outcome.
 */
package coroutines;

import org.jetbrains.annotations.Nullable;

// A suspended call's continuation: resumed once with the outcome (see core.Outcome).
public interface Resumable<T> {

    void resumeWith(@Nullable Object outcome);
}
