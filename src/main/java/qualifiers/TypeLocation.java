/*
 * The three bound positions that Locations, AllowedLocations and DefaultLocation refer to.
 */
package qualifiers;

public enum TypeLocation {
    LOWER_BOUND, EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND
}
