// Stand-in for media3's NonNullApi (as bundled by BidMachine): declares non-null as the default for a type or package.
package io.bidmachine.media3.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE})
public @interface NonNullApi {
}
