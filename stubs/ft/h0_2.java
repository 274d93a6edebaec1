// Stand-in for a type-qualifier framework's enum, under the obfuscated name the code uses.
package ft;

public enum h0_2 {
    PACKAGE, INT, BOOLEAN, CHAR, DOUBLE, FLOAT, LONG, SHORT, BYTE
}
