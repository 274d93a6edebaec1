// Stand-in for kotlinx coroutines' ThreadContextElement (obfuscated as wp.n3_2): installs its state on the
// thread a coroutine resumes on and restores the previous state when it suspends.
package wp;

import no.g_2;

public interface n3_2<S> {

    S updateThreadContext(g_2 context);

    void restoreThreadContext(g_2 context, S oldState);
}
