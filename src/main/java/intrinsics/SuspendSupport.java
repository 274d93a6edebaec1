/*
 * Gives Resumable-based code two suspension helpers. intercepted returns its argument unchanged.
 * suspendedMarker returns the Kotlin runtime's COROUTINE_SUSPENDED sentinel, which a call returns
 * in place of its value.
 */
package intrinsics;

import coroutines.Resumable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class SuspendSupport {

    private SuspendSupport() {
    }

    // A Resumable carries no dispatcher, so it is resumed where it stands.
    @NotNull
    public static <T> Resumable<T> intercepted(@NotNull Resumable<T> completion) {
        return completion;
    }

    // Returned by a call that has suspended instead of producing its value.
    @NotNull
    public static Object suspendedMarker() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
