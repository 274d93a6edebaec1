// Stand-in for the Kotlin runtime's default-constructor marker, under the obfuscated name the code uses: never built.
package dp;

public final class w_2 {
    private w_2() {
    }
}
