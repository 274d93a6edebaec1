// Stand-in for the Kotlin runtime's intrinsics, under the obfuscated name the code uses: parameter null checks and equality.
package dp;

public final class l0_2 {
    private l0_2() {
    }

    public static void p(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static boolean g(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
