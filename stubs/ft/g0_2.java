// Stand-in for a type-qualifier framework's meta-annotation, under the obfuscated name the code uses.
package ft;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface g0_2 {
    i0_2[] value();
}
