/*
 * Checks ArrayFunctionsKt's per-type array helpers. Equality compares contents in order, two nulls
 * are equal, and null differs from an empty array. The string form is bracketed and
 * comma-separated, "[]" for an empty array and "null" for null.
 */
package arrays;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayFunctionsTest {
    @Test
    public void contentEqualityAndStrings() {
        assertTrue(ArrayFunctionsKt.shortArraysEqual(new short[] {1, 2}, new short[] {1, 2}));
        assertFalse(ArrayFunctionsKt.intArraysEqual(new int[] {1, 2}, new int[] {2, 1}));
        assertTrue(ArrayFunctionsKt.byteArraysEqual(null, null));
        assertFalse(ArrayFunctionsKt.longArraysEqual(null, new long[0]));
        assertEquals("[1, -2]", ArrayFunctionsKt.byteArrayToString(new byte[] {1, -2}));
        assertEquals("[3]", ArrayFunctionsKt.intArrayToString(new int[] {3}));
        assertEquals("[]", ArrayFunctionsKt.shortArrayToString(new short[0]));
        assertEquals("null", ArrayFunctionsKt.longArrayToString(null));
    }
}
