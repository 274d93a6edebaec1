/*
 * Type-use qualifier whose parent is NullableTypeUse and whose ForValueKinds list ties it to int,
 * long, float, double and boolean values; it is documented and kept at runtime.
 */
package typeannotations;

import qualifiers.ForValueKinds;
import qualifiers.ParentQualifiers;
import qualifiers.ValueKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifiers({NullableTypeUse.class})
@ForValueKinds({ValueKind.INT, ValueKind.LONG, ValueKind.FLOAT, ValueKind.DOUBLE, ValueKind.BOOLEAN})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface PrimitiveTypeQualifier {}
