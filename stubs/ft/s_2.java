// Stand-in for a type-qualifier framework's enum, under the obfuscated name the code uses.
package ft;

public enum s_2 {
    NULL, STRING
}
