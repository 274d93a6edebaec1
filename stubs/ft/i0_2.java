// Stand-in for a type-qualifier framework's enum, under the obfuscated name the code uses.
package ft;

public enum i0_2 {
    LOWER_BOUND, EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND, EXCEPTION_PARAMETER
}
