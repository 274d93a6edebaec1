package renlatia;

import ft.f0;
import ft.h0_2;
import ft.k0_2;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierForLiterals(LiteralKind.STRING)
@DefaultFor(TypeUseLocation.EXCEPTION_PARAMETER)
@f0(ClassMarker.class)
@ft.h_2
@k0_2(typeKinds = {h0_2.PACKAGE, h0_2.INT, h0_2.BOOLEAN, h0_2.CHAR, h0_2.DOUBLE, h0_2.FLOAT, h0_2.LONG, h0_2.SHORT,
        h0_2.BYTE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeKindFilter {}
