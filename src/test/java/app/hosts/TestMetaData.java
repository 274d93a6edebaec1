package app.hosts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import app.device.SecurePrefs;

// Test support: the manifest meta-data ReferrerConfig reads, and a clean start for the (shared, hidden-key) preferences.
public final class TestMetaData {
    private TestMetaData() {
    }

    public static void set(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ApplicationInfo info =
                shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString(key, value);
    }

    public static void clearPrefs() {
        SecurePrefs.getPrefs().edit().clear().commit();
    }
}
