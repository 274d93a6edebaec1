/*
 * Holds a static method that code calls when a frame suspends. Its body is empty, so the call has
 * no effect.
 */
package debug;

import coroutines.Resumable;

import org.jetbrains.annotations.NotNull;

public final class Probes {

    private Probes() {
    }

    // Hook for a debugger to see a suspension; nothing happens without one.
    public static void onSuspended(@NotNull Resumable<?> frame) {
    }
}
