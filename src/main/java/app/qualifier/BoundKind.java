package app.qualifier;

/**
 * Three bound kinds, named as they stand, for Bound and ExplicitBounds to carry.
 */
public enum BoundKind {
    LOWER_BOUND, EXPLICIT_LOWER_BOUND, EXPLICIT_UPPER_BOUND
}
