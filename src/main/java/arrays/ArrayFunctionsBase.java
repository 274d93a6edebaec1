/*
 * Static helpers that wrap java.util.Arrays for short, int, byte and long arrays. They compare
 * arrays element by element and format them as bracketed lists.
 */
package arrays;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Content equality and content strings of primitive arrays; a null array equals only null and prints "null".
public class ArrayFunctionsBase {

    /**
     * The constructor is package-private, so only classes in this package can create or subclass
     * this class.
     */
    ArrayFunctionsBase() {
    }

    /**
     * Equal when both arrays have the same length and the same elements in order: {1,2} against
     * {1,2} is true, and {1,2} against {2,1} is false.
     */
    static boolean shortArraysContentEqual(@Nullable short[] first, @Nullable short[] second) {
        return Arrays.equals(first, second);
    }

    static boolean intArraysContentEqual(@Nullable int[] first, @Nullable int[] second) {
        return Arrays.equals(first, second);
    }

    static boolean byteArraysContentEqual(@Nullable byte[] first, @Nullable byte[] second) {
        return Arrays.equals(first, second);
    }

    static boolean longArraysContentEqual(@Nullable long[] first, @Nullable long[] second) {
        return Arrays.equals(first, second);
    }

    @NotNull
    static String byteArrayContentToString(@Nullable byte[] array) {
        // Formats an array as [1, 2, 3]; an empty array gives [].
        return Arrays.toString(array);
    }

    @NotNull
    static String intArrayContentToString(@Nullable int[] array) {
        return Arrays.toString(array);
    }

    @NotNull
    static String shortArrayContentToString(@Nullable short[] array) {
        return Arrays.toString(array);
    }

    @NotNull
    static String longArrayContentToString(@Nullable long[] array) {
        return Arrays.toString(array);
    }
}
