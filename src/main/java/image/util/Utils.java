/*
 * Chooses the default bitmap config from the running API level.
 */
package image.util;

import android.graphics.Bitmap;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class Utils {

    private Utils() {
    }

    // Hardware bitmaps where the platform has them (API 26+), otherwise ARGB_8888.
    @NotNull
    public static Bitmap.Config getDefaultBitmapConfig() {
        // Example: on API 25 the check fails and ARGB_8888 is returned; on API 26 or later the
        // result is HARDWARE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }
}
