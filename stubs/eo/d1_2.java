// Stand-in for the Kotlin runtime's Result, under the obfuscated names the code uses
// (b: the raw result value, a: that value boxed as a result). A failed value is the
// runtime's own, made by kotlin.ResultKt.createFailure.
package eo;

import kotlin.Result;

public final class d1_2 {
    private final Object value;

    private d1_2(Object value) {
        this.value = value;
    }

    public static d1_2 a(Object value) {
        return new d1_2(value);
    }

    public static Object b(Object value) {
        return value;
    }

    public boolean isFailure() {
        return value instanceof Result.Failure;
    }

    public Throwable exceptionOrNull() {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    public Object getOrNull() {
        return isFailure() ? null : value;
    }
}
