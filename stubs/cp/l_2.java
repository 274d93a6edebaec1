// Stand-in for the Kotlin runtime's one-argument function type, under the obfuscated name the code uses.
package cp;

public interface l_2 {
    Object invoke(Object value);
}
