/*
 * Posts runnables to the main looper; a zero delay still queues them rather than running them
 * inline.
 */
package ads.mediation;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    public static void runOnMainThread(Runnable r) {
        runOnMainThreadDelayed(r, 0);
    }

    public static void runOnMainThreadDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
