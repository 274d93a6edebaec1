/*
 * Declares a method and constructor annotation that holds string values and is linked, through its
 * @y_2 meta-annotation, to TypeKindFilter.
 */
package renlatia;

import ft.y_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@y_2(qualifier = TypeKindFilter.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodQualifier {
    String[] value();
}
