// Stand-in for Compose's Composer: the per-type change checks and its companion.
package androidx.compose.runtime;

public interface Composer {
    Companion Companion = new Companion();

    boolean changed(byte value);

    boolean changed(char value);

    boolean changed(double value);

    boolean changed(float value);

    boolean changed(int value);

    boolean changed(long value);

    boolean changed(short value);

    boolean changed(boolean value);

    final class Companion {
        private Companion() {
        }
    }
}
