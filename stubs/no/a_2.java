// Stand-in for kotlinx coroutines' AbstractCoroutineContextElement (obfuscated as no.a_2): an element kept under its key.
package no;

public abstract class a_2 {
    private final g_2.c_2<?> key;

    public a_2(g_2.c_2<?> key) {
        this.key = key;
    }
}
