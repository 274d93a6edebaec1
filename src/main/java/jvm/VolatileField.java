package jvm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a field that is read and written as volatile.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface VolatileField {
}
