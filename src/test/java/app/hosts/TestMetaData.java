/*
 * Gives tests three levers on shared app state, none of which restores earlier values, so tests
 * call them in setUp and tearDown. set writes a string into the application's manifest meta-data
 * through Robolectric's package manager shadow, where code reading the meta-data afterwards sees
 * it. clearPrefs empties the whole SecurePrefs store with a synchronous commit. setFeatureFlags
 * calls FeatureFlags.setEnabled by reflection as a static method.
 */
package app.hosts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;

import app.device.SecurePrefs;
import features.FeatureFlags;

// Test support: the manifest meta-data ReferrerConfig reads, a clean start for the (shared, hidden-key) preferences,
// and FeatureFlags switched back (its setter is the initializer's).
public final class TestMetaData {
    private TestMetaData() {
    }

    public static void set(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ApplicationInfo info =
                shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // With no Bundle yet, one is created so the first key can be stored instead of putString
        // hitting null.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString(key, value);
    }

    public static void clearPrefs() {
        SecurePrefs.getPrefs().edit().clear().commit();
    }

    public static void setFeatureFlags(boolean on) throws Exception {
        Method set = FeatureFlags.class.getDeclaredMethod("setEnabled", boolean.class);
        set.setAccessible(true);
        set.invoke(null, on);
    }
}
