/*
 * Checks the Compose helpers: the changed helpers hand their value to the Composer in its own
 * type, the frame clock helper gives MonotonicFrameClock.Key, and the merge helper gives null
 * here.
 */
package compose.runtime.support;

import static org.junit.Assert.*;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MonotonicFrameClock;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ComposeSupportTest {
    @Test
    public void changeChecksFrameClockKeyAndMerge() {
        // Reports a change when the value differs from the one before.
        List<Object> seen = new ArrayList<>(List.of(0));
        // Every Composer method compares args[0] with the last recorded value and then records it.
        // The non-short-circuit & makes the add run even when the values are equal. Trace: seen is
        // [0], changedInt(3) gives true and [0, 3], and a second 3 gives false and [0, 3, 3].
        Composer c = (Composer) Proxy.newProxyInstance(Composer.class.getClassLoader(), new Class<?>[] {Composer.class},
                (proxy, method, args) -> !seen.get(seen.size() - 1).equals(args[0]) & seen.add(args[0]));
        assertTrue(ComposeChangeChecks.changedInt(c, 3));
        assertFalse(ComposeChangeChecks.changedInt(c, 3));
        assertTrue(ComposeChangeChecks.changedByte(c, (byte) 1) && ComposeChangeChecks.changedChar(c, 'c')
                && ComposeChangeChecks.changedDouble(c, 1.5) && ComposeChangeChecks.changedFloat(c, 2.5f)
                && ComposeChangeChecks.changedLong(c, 4L) && ComposeChangeChecks.changedShort(c, (short) 5)
                && ComposeChangeChecks.changedBoolean(c, true));
        // Boxed types must match too: a byte 1 widened to int would not equal (byte) 1.
        assertEquals(List.of(0, 3, 3, (byte) 1, 'c', 1.5, 2.5f, 4L, (short) 5, true), seen);

        assertSame(MonotonicFrameClock.Key, FrameClockKeys.frameClockKey(null));
        assertNull(SnapshotPolicyHelper.mergeValuesOrNull(null, 1, 2, 3));
    }
}
