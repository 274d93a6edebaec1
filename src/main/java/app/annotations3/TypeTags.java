/*
 * Declares the root qualifier of this hierarchy, with an empty parent list and marked by
 * HierarchyDefault.
 */
package app.annotations3;

import app.qualifiers.HierarchyDefault;
import app.qualifiers.ParentQualifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifiers({})
@HierarchyDefault
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeTags {
    // Defaults to an empty array, so the annotation can be written without arguments.
    String[] value() default {};
}
