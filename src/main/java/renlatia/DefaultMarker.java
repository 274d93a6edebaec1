/*
 * Declares a qualifier with no supertypes that is the default for unannotated types in its
 * hierarchy and the parent of ValueList. The null literal gets it, @DefaultFor ties it to Void at
 * lower-bound locations, and it is left out of printed types.
 */
package renlatia;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierForLiterals(LiteralKind.NULL)
@DefaultFor(types = Void.class, value = TypeUseLocation.LOWER_BOUND)
@SubtypeOf({})
@DefaultQualifierInHierarchy
@InvisibleQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultMarker {}
