package lang.typeuse;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

import qualifier.QualifierMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Top of its hierarchy, applied by default to upper and lower bounds
@SubtypeOf({})
@DefaultFor(types = Void.class, value = {TypeUseLocation.UPPER_BOUND, TypeUseLocation.LOWER_BOUND})
@QualifierMarker

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
public @interface TypeBoundsAnnotation {
}
