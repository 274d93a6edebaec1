/*
 * Checks the ImageOptions defaults and the Kotlin copy$default. With every mask bit set, the copy
 * equals the original. With two bits cleared, it takes the given bitmap config and allowHardware
 * and keeps the rest.
 */
package image.request;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import image.size.Precision;
import image.transition.Transition;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageOptionsTest {
    @Test
    public void defaultsCopyWithMaskAndEquality() {
        ImageOptions options = new ImageOptions();
        assertSame(Dispatchers.getMain().getImmediate(), options.getInterceptorDispatcher());
        assertSame(Transition.Factory.NONE, options.getTransitionFactory());
        assertSame(Precision.AUTOMATIC, options.getPrecision());
        assertSame(Bitmap.Config.HARDWARE, options.getBitmapConfig());
        assertTrue(options.getAllowHardware());
        assertSame(CachePolicy.ENABLED, options.getNetworkCachePolicy());

        // In copy$default, a set mask bit means keep that parameter's current value. 0x7fff sets
        // all 15 bits, so the nulls and falses passed here are ignored.
        ImageOptions same = ImageOptions.copy$default(options, null, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, 0x7fff, null);
        assertEquals(options, same);
        assertEquals(options.hashCode(), same.hashCode());

        ImageOptions software = ImageOptions.copy$default(options, null, null, null, null, null, null,
                Bitmap.Config.ARGB_8888, false, false, null, null, null, null, null, null, 0x7fff & ~64 & ~128, null);
        assertSame(Bitmap.Config.ARGB_8888, software.getBitmapConfig());
        assertFalse(software.getAllowHardware());
        // The decode dispatcher was not passed, so it keeps the original's value, Dispatchers.IO.
        assertSame(Dispatchers.getIO(), software.getDecodeDispatcher());
        assertNotEquals(options, software);
    }
}
