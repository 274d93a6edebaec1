/*
 * Keeps one shared instance; the private constructor stops any other being made.
 */
package core;

// The single value of a call that returns nothing useful.
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
