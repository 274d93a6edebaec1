package lang.typeuse;

import org.checkerframework.framework.qual.SubtypeOf;

import qualifier.QualifierMarker;
import qualifier.SecondaryQualifierMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Empty target: cannot be written in source code
@SubtypeOf(TypeUseMarker.class)
@QualifierMarker
@SecondaryQualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface TypeQualifierMarker {
}
