package renlatia;

import ft.b0;
import ft.f0;
import ft.i0_2;
import ft.q_2;
import ft.s_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@b0(s_2.NULL)
@ft.e_2(types = Void.class, value = i0_2.LOWER_BOUND)
@f0({})
@ft.h_2
@q_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultMarker {}
