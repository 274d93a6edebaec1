/*
 * A singleton that reads each attribution value from the application's meta-data on every call,
 * with no caching. The string getters return String.valueOf of whatever is stored, or null when
 * the key is missing; getFlag parses the value to an int.
 */
package app.hosts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.core.AppContext;

// The app's attribution settings, read from the manifest's meta-data (they are needed from the first initializer on):
// source = Adjust app token (AdjustInitializer), term = Adjust event token (AnalyticsTracker),
// campaign = channel name, flag = 1 to batch events in the background, network = network list (DeviceUtils).
public final class ReferrerConfig {

    private static final ReferrerConfig instance = new ReferrerConfig();

    private ReferrerConfig() {
    }

    public static ReferrerConfig getInstance() {
        return instance;
    }

    public String getAppToken() {
        return getString("referrer.source");
    }

    public String getEventToken() {
        return getString("referrer.term");
    }

    public String getCampaign() {
        return getString("referrer.campaign");
    }

    public String getNetwork() {
        return getString("referrer.network");
    }

    /**
     * A missing or unparsable value gives 0. For example, a stored integer 1 becomes "1" and
     * parses to 1, while "yes" throws and gives 0.
     */
    public int getFlag() {
        Object value = get("referrer.flag");
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String getString(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Looks up the package info afresh on each call, so every getter makes one package-manager
     * query.
     */
    private Object get(String key) {
        try {
            Context context = AppContext.getInstance().getAppContext();
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (Exception e) {
            return null;
        }
    }
}
