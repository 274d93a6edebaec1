/*
 * Runtime-retained type-use annotation whose Containing meta-annotation names TypeUseMarker, so
 * BoundedTypeUse leads to this one and this one leads on to TypeUseMarker.
 */
package app.annotation;

import app.qualifier.Containing;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER
})
@Containing(TypeUseMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RepeatableContainer {
}
