/*
 * Declares a type-use and type-parameter qualifier with an empty Supertypes list whose Locations
 * allow it only on explicit lower and upper type bounds.
 */
package app.annotations;

import qualifiers.Locations;
import qualifiers.Supertypes;
import qualifiers.TypeLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Supertypes({})
@Locations({TypeLocation.EXPLICIT_LOWER_BOUND, TypeLocation.EXPLICIT_UPPER_BOUND})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ExplicitBounds {
}
