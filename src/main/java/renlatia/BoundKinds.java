package renlatia;

import ft.f0;
import ft.g0_2;
import ft.i0_2;
import ft.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@f0(ValueList.class)
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@q_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundKinds {}
