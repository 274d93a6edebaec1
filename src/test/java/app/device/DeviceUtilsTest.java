/*
 * Robolectric tests of SecurePrefs and the DeviceUtils, AesUtils, UrlUtils, JsonUtils and Logger
 * helpers as the app calls them. freshPrefs nulls SecurePrefs' static cached instance by
 * reflection so each test runs its storage selection again. reset removes the shared key, switches
 * logging off and turns feature flags off, because all three are process-wide and would leak into
 * later tests.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.File;
import java.lang.reflect.Field;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.hosts.TestMetaData;
import features.FeatureFlagsInitializer;

// SecurePrefs and DeviceUtils/AesUtils/UrlUtils/JsonUtils/Logger as the app calls them.
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() throws Exception {
        Field prefs = SecurePrefs.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @After
    public void reset() throws Exception {
        SecurePrefs.getPrefs().edit().remove("").commit();
        Logger.setEnabled(false);
        TestMetaData.setFeatureFlags(false);
    }

    @Test
    public void securePrefsUsesPlainFallbackWithoutKeyStoreAndReadsBack() {
        // No Android key store on the JVM: both encrypted paths fail, the plain file named after the package is used.
        SharedPreferences plain = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // assertSame shows SecurePrefs hands back the context's own instance, not a wrapper.
        assertSame(plain, SecurePrefs.getPrefs());
        SecurePrefs.putString("s", "v");
        SecurePrefs.putInt("i", 3);
        SecurePrefs.putLong("l", 4L);
        SecurePrefs.putFloat("f", 1.5f);
        SecurePrefs.putBoolean("b", true);
        SecurePrefs.putString("", "empty key");
        assertEquals("v", SecurePrefs.getString("s", null));
        assertEquals(3, SecurePrefs.getInt("i", 0));
        assertEquals(4L, SecurePrefs.getLong("l", 0));
        assertEquals(1.5f, SecurePrefs.getFloat("f", 0), 0);
        assertTrue(SecurePrefs.getBoolean("b", false));
        // Reading through the plain instance shows values are stored as written, under the given
        // key.
        assertEquals("empty key", plain.getString("", null));
    }

    @Test
    public void jsonToMapKeepsOrDropsEmptyValues() {
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "1");
        expected.put("b", "");
        // parseJsonToMap keeps empty-string values and parseNonEmptyJsonToMap drops them; both
        // return null for null or malformed input instead of throwing.
        assertEquals(expected, DeviceUtils.parseJsonToMap("{\"a\":\"1\",\"b\":\"\"}"));
        expected.remove("b");
        assertEquals(expected, DeviceUtils.parseNonEmptyJsonToMap("{\"a\":\"1\",\"b\":\"\"}"));
        assertNull(DeviceUtils.parseJsonToMap(null));
        assertNull(DeviceUtils.parseJsonToMap("{"));
        assertNull(DeviceUtils.parseNonEmptyJsonToMap("{"));
    }

    @Test
    public void encryptionHelpersEndInErrorBranchesWithHiddenAlgorithm() {
        // Every encrypt and decrypt helper returns null rather than throwing.
        assertNull(AesUtils.encrypt("abc", ""));
        assertNull(AesUtils.encrypt("abc", "key"));
        assertNull(AesUtils.decrypt("abc", "key"));
        assertNull(DeviceUtils.aesDecrypt("abc", "key"));
        RuntimeException e = assertThrows(RuntimeException.class, () -> DeviceUtils.toHexDigest("abc"));
        // toHexDigest wraps the NoSuchAlgorithmException in a RuntimeException instead of
        // returning null.
        assertTrue(e.getCause() instanceof NoSuchAlgorithmException);

        // The id file is created, but the encrypted text is null, so it stays empty and reads back as "".
        DeviceUtils.saveEncryptedValue("id_file", "abc");
        assertTrue(new File(app.getFilesDir(), "id_file").exists());
        assertEquals("", DeviceUtils.readEncryptedFile("id_file"));
        // A missing file reads as null, unlike an existing empty file, which reads as "".
        assertNull(DeviceUtils.readEncryptedFile("missing_file"));
        // The default file's name is hidden: it names the files dir itself, which cannot be opened.
        DeviceUtils.saveEncryptedId("abc");
        assertNull(DeviceUtils.readEncryptedFileDefault());
    }

    @Test
    public void systemInfoByHiddenServiceNames() {
        assertNull(DeviceUtils.getMemoryInfo());
        assertEquals("", DeviceUtils.getNetworkType(app));
        // getScreenSize throws an NPE instead of returning a default.
        assertThrows(NullPointerException.class, DeviceUtils::getScreenSize);
        assertEquals("", DeviceUtils.getCurrentProcessName(app));
        // The process name comes back as "", so the app is not treated as the main process.
        assertFalse(DeviceUtils.isMainProcess(app));
        // "en_US" split on the hidden separator "" gives single letters: the first two are joined.
        assertEquals("en", DeviceUtils.getCurrentLocale());
    }

    @Test
    public void storedIdAndTimestampShareTheHiddenKey() {
        // Before anything is stored: no id, timestamp -1 and an empty id string.
        assertFalse(DeviceUtils.hasStoredId());
        assertEquals(-1L, DeviceUtils.getStoredTimestamp());
        assertEquals("", DeviceUtils.getStoredIdOrEmpty());
        SecurePrefs.putString("", "id-1");
        assertEquals("id-1", DeviceUtils.getStoredId());
        assertEquals("id-1", DeviceUtils.getStoredIdOrEmpty());
        // Once a string is stored, reading the timestamp fails with ClassCastException.
        assertThrows(ClassCastException.class, DeviceUtils::getStoredTimestamp);
    }

    @Test
    public void marketAndUrlIntents() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        try {
            DeviceUtils.openUrl(activity, "https://example.com/page");
            assertEquals("https://example.com/page", shadowOf(activity).getNextStartedActivity().getDataString());
            DeviceUtils.launchMarket(activity, "com.other");
            // Before feature flags are initialized, launchMarket starts nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
            new FeatureFlagsInitializer().initialize(app);
            DeviceUtils.launchMarket(activity, "com.other");
            Intent market = shadowOf(activity).getNextStartedActivity();
            // The data string is the target package plus this app's package name from its fifth
            // character on, with dots turned into underscores: for "com.example.app" it would be
            // "com.otherexample_app".
            assertEquals("com.other" + app.getPackageName().substring(4).replace('.', '_'), market.getDataString());
            // No app takes the store intent, so the plain URL intent (no task flags) is started in its place.
            DeviceUtils.openMarketOrUrl(activity, "com.other", "camp");
            assertEquals(0, shadowOf(activity).getNextStartedActivity().getFlags());
        } finally {
            // Tearing the activity down in finally runs even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void buildUrlJoinsWithoutHiddenSeparators() {
        // The scheme separator and the port colon are dropped while the path is appended as given;
        // a null host array, or a host without a scheme, yields "".
        assertEquals("httpsexample.com8080/v1",
                UrlUtils.buildUrl(new String[]{"https://example.com:8080"}, "/v1", 0));
        assertEquals("", UrlUtils.buildUrl(null, "/v1", 0));
        assertEquals("", UrlUtils.buildUrl(new String[]{"example.com"}, "/v1", 0));
    }

    @Test
    public void jsonUtilsFallBackToDefaults() throws Exception {
        JSONObject o = new JSONObject("{\"n\":1}");
        assertEquals(1, JsonUtils.optInt(o, "n", 0));
        assertEquals("d", JsonUtils.optString(o, "missing", "d"));
        // A null object gives back the default instead of throwing.
        assertEquals(5L, JsonUtils.optLong(null, "n", 5L));
        JsonUtils.putInt(o, "m", 2);
        JsonUtils.putSafe(o, "nan", Double.NaN);
        JsonUtils.putString(null, "k", "v");
        assertEquals(2, o.getInt("m"));
        // putSafe skips NaN, and putString on a null object does not throw.
        assertFalse(o.has("nan"));
    }

    @Test
    public void loggerIsOffUntilEnabled() {
        ShadowLog.clear();
        Logger.warn("DeviceTest", "off");
        // Logging is off by default, and reset switches it off again after each test.
        assertTrue(ShadowLog.getLogsForTag("DeviceTest").isEmpty());
        Logger.setEnabled(true);
        Logger.warn("DeviceTest", "on");
        assertEquals("on", ShadowLog.getLogsForTag("DeviceTest").get(0).msg);
    }
}
