/*
 * Declares a qualifier marker with an empty Supertypes list, kept only in source, whose empty
 * Target makes it usable only as a value inside other annotations.
 */
package app.annotations;

import qualifiers.QualifierMarker;
import qualifiers.Supertypes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Supertypes({})
@QualifierMarker
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceMarker {
}
