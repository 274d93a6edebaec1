/*
 * Two locations, the explicit bounds, for DefaultForLocations to list.
 */
package app.qualifiers;

public enum TypeLocation {
    EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND
}
