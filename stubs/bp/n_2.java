// Stand-in for the Kotlin runtime's static-member marker annotation, under the obfuscated name the code uses.
package bp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface n_2 {
}
