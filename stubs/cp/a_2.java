// Stand-in for the Kotlin runtime's no-argument function type, under the obfuscated name the code uses.
package cp;

public interface a_2 {
    Object invoke();
}
