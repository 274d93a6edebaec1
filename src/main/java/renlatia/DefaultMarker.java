package renlatia;

import ft.f0;
import ft.i0_2;
import ft.q_2;
import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.QualifierForLiterals;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierForLiterals(LiteralKind.NULL)
@ft.e_2(types = Void.class, value = i0_2.LOWER_BOUND)
@f0({})
@ft.h_2
@q_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultMarker {}
