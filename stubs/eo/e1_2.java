// Stand-in for the Kotlin runtime's result helpers, under the obfuscated names the code uses
// (a: the failure value that wraps a throwable).
package eo;

public final class e1_2 {
    private e1_2() {
    }

    public static Object a(Throwable exception) {
        return new d1_2.Failure(exception);
    }
}
