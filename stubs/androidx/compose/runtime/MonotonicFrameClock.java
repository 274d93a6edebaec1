// Stand-in for Compose's MonotonicFrameClock: only its coroutine-context key is used.
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;

public interface MonotonicFrameClock extends CoroutineContext.Element {
    Key Key = new Key();

    final class Key implements CoroutineContext.Key<MonotonicFrameClock> {
        private Key() {
        }
    }
}
