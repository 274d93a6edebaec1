/*
 * Runtime-retained annotation for type uses and type parameters. Its app.qualifier
 * meta-annotations declare both explicit bound kinds and a lower bound, and name
 * RepeatableContainer as its containing annotation; their meaning lies with whatever reads them
 * reflectively.
 */
package app.annotation;

import app.qualifier.Bound;
import app.qualifier.BoundKind;
import app.qualifier.Containing;
import app.qualifier.ExplicitBounds;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER
})
@ExplicitBounds({
        BoundKind.EXPLICIT_LOWER_BOUND,
        BoundKind.EXPLICIT_UPPER_BOUND
})
@Containing(RepeatableContainer.class)
@Bound(BoundKind.LOWER_BOUND)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface BoundedTypeUse {
}
