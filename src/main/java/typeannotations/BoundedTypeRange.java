/*
 * Documented, runtime-retained type-use qualifier. Its meta-annotations name TypeUseContainer as
 * its parent, set LOWER_BOUND as its default location, and list explicit lower and upper bounds as
 * its allowed locations.
 */
package typeannotations;

import qualifiers.AllowedLocations;
import qualifiers.ParentQualifiers;
import qualifiers.TypeLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifiers({TypeUseContainer.class})
@qualifiers.DefaultLocation(TypeLocation.LOWER_BOUND)
@Documented
@AllowedLocations({TypeLocation.EXPLICIT_LOWER_BOUND, TypeLocation.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundedTypeRange {}
