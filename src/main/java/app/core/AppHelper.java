/*
 * Reports whether the FLAG_DEBUGGABLE bit is set in the app's ApplicationInfo flags, and shares
 * one Handler bound to the main looper.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

public class AppHelper {
    public static boolean isDebuggable() {
        return (AppContext.getInstance().getAppContext().getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    private static final Handler mainHandler=new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
