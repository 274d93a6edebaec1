/*
 * Declares a runtime-visible type qualifier that names TypeTags as its parent and is listed for
 * explicit lower and upper bound locations.
 */
package app.annotations3;

import app.qualifiers.DefaultForLocations;
import app.qualifiers.ParentQualifiers;
import app.qualifiers.TypeLocation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Usable on any type use and type-parameter declaration, and readable through reflection at
 * runtime.
 */
@ParentQualifiers(TypeTags.class)
@DefaultForLocations({TypeLocation.EXPLICIT_LOWER_BOUND, TypeLocation.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ExplicitBounds {
}
