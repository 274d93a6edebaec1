/*
 * Keeps one shared instance that hands out the Application and its application Context, taken from
 * setApplication or, if unset, from a static no-argument method found by reflection under names
 * produced by StringDecoder.decode. Failed lookups yield null and are retried on the next call.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

import strings.StringDecoder;

public class AppContext {

    private static AppContext instance;

    public static AppContext getInstance() {
        // 双重检查锁定（Double-Check Locking）
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext();
                }
            }
        }
        return instance;
    }

    private AppContext() {
    }

    private Application application;
    private Context appContext;

    /** Called by the app's start, so the lookup below need not resolve its hidden class name. */
    public void setApplication(Application application) {
        this.application = application;
        // Filling both fields here means later getters skip reflection entirely.
        this.appContext = application.getApplicationContext();
    }

    public Application getApplication() {
        if (application == null) {
            try {
                // Class loading, method lookup, invocation and the cast all fail silently, leaving
                // the field null for the caller.
                Class<?> targetClass = Class.forName(StringDecoder.decode(
                        "", "")
                );
                Method accessorMethod = targetClass.getDeclaredMethod(
                        StringDecoder.decode("", "")
                );
                // 静态方法
                application = (Application) accessorMethod.invoke(null, null);
            } catch (Exception ignored) {
            }
        }
        return application;
    }

    public Context getAppContext() {
        if (appContext == null) {
            try {
                Class<?> targetClass = Class.forName(StringDecoder.decode(
                        "", "")
                );
                Method accessorMethod = targetClass.getDeclaredMethod(
                        StringDecoder.decode("", "")
                );
                // The result stays local, so only appContext is cached; a null result makes the
                // next line throw, which the catch absorbs.
                Application application = (Application) accessorMethod.invoke(null, null);
                appContext = application.getApplicationContext();
            } catch (Exception ignored) {
            }
        }
        return appContext;
    }

}
