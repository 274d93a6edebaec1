/*
 * Carries the same meta-annotations as NonNullTypeUse: no parents, top and default qualifier
 * markers, runtime retention, and applicability to type uses and type parameters.
 */
package typeannotations;

import qualifiers.DefaultQualifier;
import qualifiers.ParentQualifiers;
import qualifiers.TopQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifiers({})
@DefaultQualifier
@TopQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableTypeUse {}
