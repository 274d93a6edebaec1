/*
 * Gates android.util.Log calls behind one static enabled flag, so every level method writes only
 * after setEnabled(true). The one-argument debug uses a tag decoded once when the class loads. The
 * other methods take the caller's tag, and that parameter hides the static field.
 */
package app.device;

import android.util.Log;

import strings.StringDecoder;

public class Logger {
    private static final String tag = StringDecoder.decode("", "");

    // Logging stays off until setEnabled(true) is called
    private static boolean enabled  = false;

    /**
     * Logging can be switched off again at any time. Messages sent while it is off are dropped,
     * not buffered.
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
    public static void debug(String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable err) {
        if (enabled) {
            Log.d(tag, msg, err);
        }
    }

    public static void verbose(String tag, String msg, Throwable err) {
        if (enabled) {
            Log.v(tag, msg, err);
        }
    }

    public static void error(String tag, String msg, Throwable err) {
        if (enabled) {
            Log.e(tag, msg, err);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable err) {
        if (enabled) {
            Log.i(tag, msg, err);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable err) {
        if (enabled) {
            Log.w(tag, msg, err);
        }
    }

    /**
     * Logs only the throwable, with no message text.
     */
    public static void warn(String tag, Throwable err) {
        if (enabled) {
            Log.w(tag, err);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
