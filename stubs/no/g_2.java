// Stand-in for kotlinx coroutines' CoroutineContext (obfuscated as no.g_2); c_2 is its element Key.
package no;

public interface g_2 {

    interface c_2<E> {
    }
}
