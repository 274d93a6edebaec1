/*
 * Declares a type-use qualifier, a subtype of NullMarker, marked as the monotonic form of
 * TypeKindFilter: once a field typed with it is given a TypeKindFilter value, that field is
 * treated as keeping TypeKindFilter.
 */
package renlatia;

import org.checkerframework.framework.qual.MonotonicQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(NullMarker.class)
@MonotonicQualifier(TypeKindFilter.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
public @interface ClassMarker {}
