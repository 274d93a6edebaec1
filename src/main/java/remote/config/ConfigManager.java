/*
 * Keeps one lazily created manager whose Settings2 values are filled from two sources. The saved
 * JSON in SecurePrefs is read once, on the first synchronized access. Settings parsed from backend
 * answers are merged on top of it. Later values overwrite earlier ones key by key, and no key is
 * ever removed. saveJson only writes raw JSON to storage, and this manager never reads it again
 * after its first load.
 */
package remote.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.SecurePrefs;
import app.settings.Settings2;

// Holds the remote settings the backend hands out and keeps the last saved copy.
public class ConfigManager {

    private static final String PREF_CONFIG = "remote_config";
    private static volatile ConfigManager instance;

    private final Settings2 settings = new Settings2();
    private boolean loaded;

    public static ConfigManager getInstance() {
        // Double-checked locking: instance is volatile, so other threads see a fully constructed
        // manager.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    private ConfigManager() {
    }

    // Takes the settings out of a backend answer {data: {settings: {...}}}.
    public void parseConfig(String json) {
        // Malformed JSON, or an answer without a data or settings object, leaves the settings
        // unchanged and raises no error.
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            JSONObject values = data == null ? null : data.optJSONObject("settings");
            if (values != null) {
                applySettings(new SettingsParser().parseSettings(values));
            }
        } catch (JSONException | NullPointerException ignored) {
        }
    }

    public synchronized void applySettings(Settings2 newSettings) {
        // The saved copy is loaded first so that new values land on top of it. Example: saved
        // {a:1,b:2} plus new {b:3} gives {a:1,b:3}.
        loadSaved();
        if (newSettings != null && newSettings.values != null) {
            settings.values.putAll(newSettings.values);
        }
    }

    public synchronized Settings2 getSettings() {
        loadSaved();
        return settings;
    }

    public void saveJson(JSONObject json) {
        if (json != null) {
            SecurePrefs.putString(PREF_CONFIG, json.toString());
        }
    }

    private void loadSaved() {
        if (loaded) {
            return;
        }
        // The flag is set before reading, so an empty or unparseable saved copy is not read again.
        loaded = true;
        String saved = SecurePrefs.getString(PREF_CONFIG, "");
        if (!TextUtils.isEmpty(saved)) {
            Settings2 stored = new SettingsParser().parseSettings(saved);
            if (stored != null) {
                settings.values.putAll(stored.values);
            }
        }
    }
}
