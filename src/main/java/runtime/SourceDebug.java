/*
 * Kept in class files only: tools that read bytecode see the strings, but runtime reflection does
 * not.
 */
package runtime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Carries the source map of a class built from Kotlin sources.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SourceDebug {
    String[] value();
}
