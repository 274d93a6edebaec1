/*
 * Registers two JSON callbacks with ConfigSync when the app initializes. Answers under the session
 * key go to AttributionTracker's session handler, and answers under the adid key go to its ADID
 * update. AttributionTracker's instance is looked up each time a callback fires, not at
 * registration.
 */
package configtracking;

import android.app.Application;

import org.json.JSONObject;

import app.init.AppInitializer;
import app.tracking.AttributionTracker;
import config.ConfigSync;
import config.JsonCallback;

// Hands ConfigSync's two answer types to AttributionTracker (handleSessionResponse and updateAdidFromJson).
public class ConfigTracker implements AppInitializer {

    private static final String KEY_SESSION = "session";
    private static final String KEY_ADID = "adid";

    private final ConfigSync configSync;

    /**
     * Nothing is registered until initialize runs.
     */
    public ConfigTracker(ConfigSync configSync) {
        this.configSync = configSync;
    }

    @Override
    public void initialize(Application application) {
        configSync.registerCallback(KEY_SESSION, new JsonCallback() {
            @Override
            public void onResult(JSONObject data) {
                AttributionTracker.getInstance().handleSessionResponse(data);
            }
        });
        configSync.registerCallback(KEY_ADID, new JsonCallback() {
            @Override
            public void onResult(JSONObject data) {
                AttributionTracker.getInstance().updateAdidFromJson(data);
            }
        });
    }
}
