/*
 * Both methods ignore their argument and return the shared MonotonicFrameClock.Key, under which a
 * frame clock is stored in a coroutine context.
 */
package compose.runtime.support;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.CoroutineContext;

public final class FrameClockKeys {
    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
    }

    public static CoroutineContext.Key getKey(MonotonicFrameClock monotonicFrameClock) {
        return MonotonicFrameClock.Key;
    }

    public static CoroutineContext.Key frameClockKey(MonotonicFrameClock monotonicFrameClock) {
        return getKey(monotonicFrameClock);
    }
}
