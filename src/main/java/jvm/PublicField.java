package jvm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a property exposed as a plain public field, without accessors.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface PublicField {
}
