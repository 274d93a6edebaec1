/*
 * Static entry points that compare or print primitive arrays by content. Each public method passes
 * its arguments unchanged to the matching content helper in ArrayFunctionsBase and returns that
 * helper's result. Null handling, length checks and formatting therefore all come from the base
 * class, and this class keeps no state of its own.
 */
package arrays;

import markers.Inlined;
import markers.SinceVersion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArrayFunctionsKt extends ArrayFunctionsBase {

    /**
     * The private constructor stops instances from being created, since every member is static.
     */
    private ArrayFunctionsKt() {}

    @SinceVersion(version = "1.4")
    @Inlined
    public static boolean shortArraysEqual(@Nullable short[] first, @Nullable short[] second) {
        // Either argument may be null, and whatever the base helper decides for null or for arrays
        // of different lengths is returned as is.
        return ArrayFunctionsBase.shortArraysContentEqual(first, second);
    }

    @SinceVersion(version = "1.4")
    @Inlined
    public static boolean intArraysEqual(@Nullable int[] first, @Nullable int[] second) {
        return ArrayFunctionsBase.intArraysContentEqual(first, second);
    }

    @SinceVersion(version = "1.4")
    @Inlined
    public static boolean byteArraysEqual(@Nullable byte[] first, @Nullable byte[] second) {
        return ArrayFunctionsBase.byteArraysContentEqual(first, second);
    }

    @SinceVersion(version = "1.4")
    @Inlined
    public static boolean longArraysEqual(@Nullable long[] first, @Nullable long[] second) {
        return ArrayFunctionsBase.longArraysContentEqual(first, second);
    }

    @SinceVersion(version = "1.4")
    @Inlined
    @NotNull
    public static String byteArrayToString(@Nullable byte[] array) {
        // The result is annotated not-null even though the array may be null, so callers rely on
        // the base helper to return a string in every case.
        return ArrayFunctionsBase.byteArrayContentToString(array);
    }

    @SinceVersion(version = "1.4")
    @Inlined
    @NotNull
    public static String intArrayToString(@Nullable int[] array) {
        return ArrayFunctionsBase.intArrayContentToString(array);
    }

    @SinceVersion(version = "1.4")
    @Inlined
    @NotNull
    public static String shortArrayToString(@Nullable short[] array) {
        return ArrayFunctionsBase.shortArrayContentToString(array);
    }

    @SinceVersion(version = "1.4")
    @Inlined
    @NotNull
    public static String longArrayToString(@Nullable long[] array) {
        return ArrayFunctionsBase.longArrayContentToString(array);
    }
}
