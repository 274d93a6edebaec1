/*
 * Collects device, app and identifier details into a JSON payload, posts it to an attribution
 * endpoint through HttpReporter, and applies the reply to preferences, ConfigManager and
 * registered listeners. One shared instance drives the flow on the main handler.
 * tryRequestAttribution waits for three stored identifiers, or for an 8-second timeout that lets
 * them be empty. requestAttribution then marks the request pending and posts, and
 * handleAttributionResponse saves the returned id and timestamp, applies settings and sends a
 * follow-up check. Reported failures can schedule backoff retries, and a separate poll loop
 * reschedules itself at the interval the server returns.
 */
package app.tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics2.AnalyticsTracker;
import app.core.AppContext;
import app.core.AppHelper;
import app.device.DeviceUtils;
import app.device.Logger;
import app.device.SecurePrefs;
import features.FeatureFlags;
import app.network.HttpReporter;
import app.network.ReportCallback;
import app.response.Response2;
import app.settings.Settings2;
import app.settings.attribution.Detail;
import app.settings.attribution.ShortInfo;
import strings.StringDecoder;
import bootstrap.EventBridge;
import remote.config.ConfigManager;
import remote.config.ResponseParser;
import remote.config.SettingsParser;

public class AttributionTracker {

    /**
     * Source-retention annotation with no members, so it is not available at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }

    /**
     * Request state codes, compared only for equality. PENDING is set just before a post and makes
     * tryRequestAttribution return early. RETRYING is set as soon as any success callback arrives.
     * COMPLETE is set on a reported failure, and that also lifts the in-flight guard.
     */
    private static final int STATE_INITIAL = 256;
    private static final int STATE_PENDING = 1024;
    private static final int STATE_RETRYING = 1280;
    private static final int STATE_COMPLETE = 1536;

    private static final String LOG_TAG = StringDecoder.decode("", "");
    /**
     * Eagerly built single instance; the private constructor keeps it the only one.
     */
    private static final AttributionTracker INSTANCE = new AttributionTracker();
    /**
     * Set to true only by applyRetryState in the RETRYING state, that is, after a response with a
     * non-empty id. Once true, setForeground notifies listeners instead of requesting, and
     * resumeAttribution does nothing.
     */
    private boolean firstRun;
    /**
     * Last Detail parsed from a successful attribution response.
     */
    private Detail response;
    /**
     * Last id accepted by updateAdid, kept so that repeats of the same value are not recorded
     * again.
     */
    private String adid;
    /**
     * Set by the timeout so that missing identifiers no longer block a request; no code here
     * clears it, so it stays true for the life of the instance.
     */
    private boolean allowEmpty = false;
    /**
     * Exponent for the retry backoff; scheduleAttribution and applyRetryState reset it to 0.
     */
    private int retryCount = 0;
    private int state = STATE_INITIAL;
    /**
     * Listeners kept free of duplicates by addListener and called in insertion order.
     */
    private final List<AttributionListener> listeners = new ArrayList<>();

    /**
     * Resets HttpReporter's host and then repeats the request. scheduleAttribution posts it at
     * once, and scheduleRetry posts it after the backoff delay.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            HttpReporter.getInstance().resetHost(StringDecoder.decode("", ""));
            tryRequestAttribution();
        }
    };

    /**
     * Fires 8 seconds after startTimeout if no post has cancelled it, and retries with empty
     * identifiers allowed.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            allowEmpty = true;
            tryRequestAttribution();
        }
    };

    /**
     * Reposted by pollAttribution itself while the server keeps returning a non-zero interval.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollAttribution();
        }
    };

    /**
     * Runs three checks in order and returns true on the first hit: a marker in Build.TAGS, the
     * existence of any listed path, then output from a shell command.
     */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;

        if (tags != null) {
            if (tags.contains(StringDecoder.decode("", ""))) {
                return true;
            }
        }

        String[] paths = {
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        };
        for (String path : paths) {
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Stop probing further paths once a check fails
                break;
            }
        }

        // Any non-null, non-empty output from the command counts as a positive result.
        ArrayList<String> result = DeviceUtils.execCommand(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")});
        return null != result && result.size() > 0;
    }

    /**
     * True when any of the four system properties is set; their values are not inspected.
     */
    public static boolean hasRootProperties() {
        Properties properties = System.getProperties();

        String first = properties.getProperty(StringDecoder.decode("", ""));
        String second = properties.getProperty(StringDecoder.decode("", ""));
        String third = properties.getProperty(StringDecoder.decode("", ""));
        String fourth = properties.getProperty(StringDecoder.decode("", ""));

        return null != first || null != second || null != third || null != fourth;
    }

    public static int getAppVersionCodeValue() {
        // On API 28 and above the long version code is narrowed through String and parseInt. A
        // value beyond int range throws NumberFormatException, which makes buildActivityPayload
        // return null.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Integer.parseInt(String.valueOf(DeviceUtils.getPackageInfo().getLongVersionCode())) : Integer.parseInt(String.valueOf(DeviceUtils.getPackageInfo().versionCode));
    }

    /**
     * Returns "" when there is no context or no ConnectivityManager. Otherwise it returns one
     * constant for Wi-Fi, the cleaned extra info for mobile (or a constant if that is empty), and
     * other constants for other types or no active network.
     */
    public static String getNetworkType(Context context) {
        if (null == context) {
            return "";
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));

        if (null == manager) {
            return "";
        }

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (null != networkInfo) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return StringDecoder.decode("", "");
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String type = networkInfo.getExtraInfo();

                if (null != type) {
                    type = cleanDeviceString(type);
                }

                return TextUtils.isEmpty(type) ? StringDecoder.decode("", "") : type;
            }

            return StringDecoder.decode("", "");
        } else {
            return StringDecoder.decode("", "");
        }
    }

    /**
     * A null argument yields false, because equals is called on the decoded constant.
     */
    public static boolean isDefaultValue(String value) {
        return StringDecoder.decode("", "").equals(value);
    }

    /**
     * Normalises the locale's string form by replacing one separator with another and splitting.
     * When that gives more than two parts, only the first two are kept, joined by a separator, so
     * a three-part locale loses its last part. An empty value is returned unchanged.
     */
    public static String getLocaleString(Context context) {
        String value = context.getResources().getConfiguration().locale.toString();

        if (!TextUtils.isEmpty(value)) {
            value = value.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            String[] parts = value.split(StringDecoder.decode("", ""));

            if (parts.length > 2) {
                value = parts[0] + StringDecoder.decode("", "") + parts[1];
            }
        }

        return value;
    }

    /**
     * Typed wrappers over SecurePrefs. Writes use commit, so they are synchronous, and the success
     * result is ignored.
     */
    public static int getIntPref(String key, int defaultVal) {
        return SecurePrefs.getPrefs().getInt(key, defaultVal);
    }

    public static long getLongPref(String key, long defaultVal) {
        return SecurePrefs.getPrefs().getLong(key, defaultVal);
    }

    public static void putFloatPref(String key, float value) {
        SecurePrefs.getPrefs().edit().putFloat(key, value).commit();
    }

    public static float getFloatPref(String key, float defaultVal) {
        return SecurePrefs.getPrefs().getFloat(key, defaultVal);
    }

    public static void putStringPref(String key, String value) {
        SecurePrefs.getPrefs().edit().putString(key, value).commit();
    }

    public static String getStringPref(String key, String defaultVal) {
        return SecurePrefs.getPrefs().getString(key, defaultVal);
    }

    public static Boolean getBooleanPref(String key, Boolean defaultVal) {
        return SecurePrefs.getPrefs().getBoolean(key, defaultVal);
    }

    public static void putBooleanPref(String key, boolean value) {
        SecurePrefs.getPrefs().edit().putBoolean(key, value).commit();
    }

    public static void putIntPref(String key, int value) {
        SecurePrefs.getPrefs().edit().putInt(key, value).commit();
    }

    public static void putLongPref(String key, long value) {
        SecurePrefs.getPrefs().edit().putLong(key, value).commit();
    }

    public static String getSystemProperty() {
        return System.getProperty(StringDecoder.decode("", ""));
    }

    public static String getSdkPrefix() {
        return StringDecoder.decode("", "");
    }

    /**
     * Null or empty input gives "". Otherwise every regex match is replaced by a space and the
     * ends are trimmed.
     */
    public static String cleanDeviceString(String value) {
        return TextUtils.isEmpty(value) ? "" : value.replaceAll(StringDecoder.decode("", ""), " ").trim();
    }

    /**
     * Reads a value by key through a reflectively invoked static lookup method.
     */
    public static String getReflectedProperty(String key) {
        // Loads a class by name and calls its static one-String method with the key. Any failure,
        // such as a missing class, a missing method or a cast error, returns the decoded fallback
        // instead of throwing.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode("", ""));
            return (String) clazz.getMethod(StringDecoder.decode("", ""), String.class).invoke(clazz, key);
        } catch (Exception e) {
            return StringDecoder.decode("", "");
        }
    }

    /**
     * Each getter below reads a single key through getReflectedProperty, so each can return that
     * same fallback.
     */
    public static String getInstallToken() {
        return getReflectedProperty(StringDecoder.decode("", ""));
    }

    public static String getBuildId() {
        return getReflectedProperty(StringDecoder.decode("", ""));
    }

    public static String getSerialNumber() {
        return getReflectedProperty(StringDecoder.decode("", ""));
    }

    public static String getSdkVersion() {
        return getReflectedProperty(StringDecoder.decode("", ""));
    }

    public static String getDeviceBrand() {
        return getReflectedProperty(StringDecoder.decode("", ""));
    }

    public static String getDeviceModel() {
        return cleanDeviceString(Build.MODEL);
    }

    public static String getNetworkTypeName(Context context) {
        return getNetworkType(context);
    }

    public static String getAppVersionName() {
        return DeviceUtils.getPackageInfo().versionName;
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    public static String getDeviceIdentifier() {
        return getReflectedProperty(StringDecoder.decode("", ""));
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBuildType() {
        return Build.TYPE;
    }

    public static String getDeviceManufacturer() {
        return cleanDeviceString(Build.MANUFACTURER);
    }

    public static AttributionTracker getInstance() {
        return INSTANCE;
    }

    private AttributionTracker() {
    }

    private boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Removes any pending timeout before posting, so repeated calls restart the 8-second window
     * instead of stacking callbacks.
     */
    private void startTimeout() {
        cancelTimeout();
        AppHelper.getMainHandler().postDelayed(timeoutRunnable, 8000L);
    }

    private void cancelTimeout() {
        AppHelper.getMainHandler().removeCallbacks(timeoutRunnable);
    }

    /**
     * Resets the backoff and swaps any delayed retry for an immediate one, so at most one
     * retryRunnable is queued.
     */
    private void scheduleAttribution() {
        retryCount = 0;
        AppHelper.getMainHandler().removeCallbacks(retryRunnable);
        AppHelper.getMainHandler().post(retryRunnable);
    }

    private void scheduleRetry() {
        // Exponential backoff in seconds, capped at 60
        int delay = (int) Math.pow(2.0, ++retryCount);
        // The pre-increment gives delays of 2, 4, 8, 16 and 32 seconds; from the sixth retry, 2^6
        // = 64 is cut to 60.
        int cappedDelay = delay > 60 ? 60 : delay;

        AppHelper.getMainHandler().postDelayed(retryRunnable, cappedDelay * 1000L);
    }

    private void setState(int state) {
        this.state = state;
    }

    /**
     * In PENDING it records one session event. In RETRYING it records another, resets the backoff
     * and sets firstRun. requestAttribution calls it right after setting PENDING, and
     * handleAttributionResponse calls it after a valid id arrives.
     */
    private void applyRetryState() {
        if (state == STATE_PENDING) {
            AnalyticsTracker.getInstance().trackSessionEvent(StringDecoder.decode("", ""));
        } else if (state == STATE_RETRYING) {
            AnalyticsTracker.getInstance().trackSessionEvent(StringDecoder.decode("", ""));
            retryCount = 0;
            firstRun = true;
        }
    }

    private void notifyAttributionLoaded() {
        for (AttributionListener listener : listeners) {
            listener.onAttributionLoaded();
        }
    }

    private void notifyAttributionUpdated() {
        for (AttributionListener listener : listeners) {
            listener.onAttributionUpdated();
        }
    }

    /**
     * Returns early when the feature flag is off or a post is already in flight.
     */
    public void tryRequestAttribution() {
        if (!FeatureFlags.isEnabled()) {
            Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }

        if (state == STATE_PENDING) {
            Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }

        // The timeout starts before the identifier checks, so an early return below still leads to
        // a retry 8 seconds later, this time with allowEmpty set.
        startTimeout();
        String adtoken = getStringPref(StringDecoder.decode("", ""), "");
        String advid = getStringPref(StringDecoder.decode("", ""), "");
        String androidId = DeviceUtils.getAndroidIdOrEmpty();

        // Until the timeout fires, wait for all identifiers to be available
        if (!allowEmpty) {
            if (!isNotEmpty(adtoken)) {
                return;
            }

            if (!isNotEmpty(advid)) {
                return;
            }

            if (TextUtils.isEmpty(androidId)) {
                return;
            }
        }

        // These values are optional; buildRequestParams includes them only when they are
        // non-empty.
        String fcmToken = getStringPref(StringDecoder.decode("", ""), "");
        String ga = getStringPref(StringDecoder.decode("", ""), "");
        String ns = DeviceUtils.getAndroidId();

        requestAttribution(adtoken, advid, androidId, fcmToken, ns, ga);
    }

    public void resumeAttribution() {
        if (!firstRun) {
            scheduleAttribution();
        }
    }

    /**
     * Polls only once a timestamp and id are stored. A code of 0 with a data object is handled. An
     * interval of 0 ends polling and updates the adid; a positive interval schedules the next
     * poll. optLong and optInt return 0 for absent keys, so a missing code counts as success and a
     * missing interval ends the loop. Other codes, failures and parse errors just stop polling.
     */
    public void pollAttribution() {
        long timestamp = DeviceUtils.getStoredTimestamp();
        String storedId = DeviceUtils.getStoredId();

        if (timestamp != -1L && !TextUtils.isEmpty(storedId)) {
            Headers.Builder builder = new Headers.Builder();
            builder.add(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            HttpReporter.getInstance().get(builder.build(), null, new ReportCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject root = new JSONObject(response);

                        if (root.optLong(StringDecoder.decode("", "")) == 0L) {
                            JSONObject data = root.optJSONObject(StringDecoder.decode("", ""));

                            if (data != null) {
                                int pollInterval = data.optInt(StringDecoder.decode("", ""), 0);
                                if (pollInterval == 0) {
                                    String adid = data.optString(StringDecoder.decode("", ""));
                                    if (!TextUtils.isEmpty(adid)) {
                                        updateAdid(adid);
                                    }

                                    // Drops any poll still queued, so a stopped loop cannot run
                                    // once more.
                                    AppHelper.getMainHandler().removeCallbacks(pollRunnable);
                                } else {
                                    AppHelper.getMainHandler().postDelayed(pollRunnable, pollInterval * 1000L);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Request request, int statusCode, String errorMsg) {
                }
            });
            return;
        }

        // Logs the values that failed the check; no poll is made or scheduled.
        Logger.error(LOG_TAG, StringDecoder.decode("", "") + timestamp + StringDecoder.decode("", "") + storedId);
    }

    public void checkReattribution() {
        sendAttributionCheck();
    }

    /**
     * Duplicates are detected with equals, so registering the same listener twice has no effect.
     */
    public void addListener(AttributionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void updateAdidFromJson(JSONObject json) {
        if (null != json) {
            String adid = json.optString(StringDecoder.decode("", ""));

            if (isNotEmpty(adid)) {
                updateAdid(adid);
            }
        }
    }

    /**
     * Persists the nested object first, then wraps the whole JSON two levels deep for parseConfig
     * and applies settings parsed from the same JSON. Parse errors are swallowed, so the persisted
     * part stays saved even if those later steps fail.
     */
    public void handleSessionResponse(JSONObject json) {
        if (null != json) {
            persistResponse(json.optJSONObject(StringDecoder.decode("", "")));

            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode("", ""), json);

                JSONObject envelope = new JSONObject();
                envelope.put(StringDecoder.decode("", ""), data);
                ConfigManager.getInstance().parseConfig(envelope.toString());
                ConfigManager.getInstance().applySettings(new SettingsParser().parseSettings(json.toString()));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Going to the background (false) does nothing. Coming to the foreground notifies listeners
     * once firstRun is set; otherwise it starts a fresh request.
     */
    public void setForeground(boolean foreground) {
        if (foreground) {
            if (firstRun) {
                notifyAttributionLoaded();
            } else {
                scheduleAttribution();
            }
        }
    }

    private void updateAdid(String adid) {
        // TextUtils.equals handles null, so the first non-empty id is always recorded and later
        // identical ids are skipped.
        if (!TextUtils.equals(adid, this.adid)) {
            AnalyticsTracker.getInstance().putBooleanPref("adid_is_default", isDefaultValue(adid));
            EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), adid);
            this.adid = adid;
        }
    }

    private void requestAttribution(final String adtoken, final String advid, final String androidId, final String fcmToken, final String ns, final String ga) {
        // The request is skipped only when all three identifiers are empty and no attribution is
        // stored, so a device with a saved id and timestamp still posts after the timeout.
        if (TextUtils.isEmpty(adtoken) && TextUtils.isEmpty(advid) && TextUtils.isEmpty(androidId) && !hasCompletedAttribution()) {
            Logger.debug(LOG_TAG, StringDecoder.decode("", "") + adtoken + StringDecoder.decode("", "") + advid + StringDecoder.decode("", "") + androidId);
            return;
        }

        String params = buildActivityPayload(adtoken, advid, androidId, fcmToken, ns, ga);

        // A null or empty payload means building failed, so nothing is sent and the state stays
        // unchanged.
        if (TextUtils.isEmpty(params)) {
            return;
        }

        // PENDING must be set before applyRetryState so that the pending event is recorded. The
        // timeout is cancelled so that it cannot trigger a second request while this one is in
        // flight.
        setState(STATE_PENDING);
        applyRetryState();
        cancelTimeout();
        HttpReporter.getInstance().post(params, StringDecoder.decode("", ""), new ReportCallback() {
            @Override
            public void onSuccess(String response) {
                handleAttributionResponse(response);
            }

            @Override
            public void onFailure(Request request, int statusCode, String errorMsg) {
                Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + statusCode + StringDecoder.decode("", "") + errorMsg);
                // Leaving PENDING here lets later calls to tryRequestAttribution go through.
                setState(STATE_COMPLETE);

                // A retry is scheduled and listeners are told only when isLastHost returns true;
                // otherwise this failure schedules nothing.
                if (HttpReporter.getInstance().isLastHost(StringDecoder.decode("", ""))) {
                    scheduleRetry();
                    notifyAttributionUpdated();
                }
            }
        });
    }

    /**
     * The three identifiers are always written, even when empty. The three optional values are
     * added only when non-empty.
     */
    private JSONObject buildRequestParams(String adtoken, String advid, String androidId, String fcmToken, String ns, String ga) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode("", ""), adtoken);
        jsonObject.put(StringDecoder.decode("", ""), advid);
        jsonObject.put(StringDecoder.decode("", ""), androidId);

        if (!TextUtils.isEmpty(fcmToken)) {
            jsonObject.put(StringDecoder.decode("", ""), fcmToken);
        }

        if (!TextUtils.isEmpty(ns)) {
            jsonObject.put(StringDecoder.decode("", ""), ns);
        }

        if (!TextUtils.isEmpty(ga)) {
            jsonObject.put(StringDecoder.decode("", ""), ga);
        }

        return jsonObject;
    }

    /**
     * Builds the top-level request, a nested device object (time zone, hardware, reflected
     * properties, virtual and root flags, memory, setting flags, SIM state) and the stored
     * attribution state. Any exception is printed and null is returned, which requestAttribution
     * treats as nothing to send.
     */
    private String buildActivityPayload(String adtoken, String advid, String androidId, String fcmToken, String ns, String ga) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode("", ""), buildRequestParams(adtoken, advid, androidId, fcmToken, ns, ga));
            payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            if (DeviceUtils.isTargetPackage()) {
                // This extra field, set to 2, is added only when DeviceUtils reports the target
                // package.
                payload.put(StringDecoder.decode("", ""), 2);
            }

            payload.put(StringDecoder.decode("", ""), getAppVersionName());
            payload.put(StringDecoder.decode("", ""), getAppVersionCodeValue());
            payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // A stored locale string takes priority; the constant is used only when none is saved.
            String localeString = getStringPref(StringDecoder.decode("", ""), "");
            if (!TextUtils.isEmpty(localeString)) {
                payload.put(StringDecoder.decode("", ""), localeString);
            } else {
                payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }

            payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            JSONObject deviceInfo = new JSONObject();
            // The raw offset in milliseconds is divided by 3600000 and truncated to whole hours,
            // ignoring daylight saving: +5:30 (19800000 ms) gives 5, and -3:30 gives -3.
            deviceInfo.put(StringDecoder.decode("", ""), TimeZone.getDefault().getRawOffset() / 3600000);
            deviceInfo.put(StringDecoder.decode("", ""), TimeZone.getDefault().getID());
            deviceInfo.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            deviceInfo.put(StringDecoder.decode("", ""), DeviceUtils.isTablet());
            deviceInfo.put(StringDecoder.decode("", ""), DeviceUtils.getCpuCount());
            deviceInfo.put(StringDecoder.decode("", ""), getDeviceIdentifier());
            deviceInfo.put(StringDecoder.decode("", ""), getOsVersion());
            deviceInfo.put(StringDecoder.decode("", ""), Build.VERSION.SDK_INT);
            deviceInfo.put(StringDecoder.decode("", ""), getDeviceManufacturer());
            deviceInfo.put(StringDecoder.decode("", ""), getLocaleString(AppContext.getInstance().getAppContext()));
            deviceInfo.put(StringDecoder.decode("", ""), getDeviceModel());
            deviceInfo.put(StringDecoder.decode("", ""), getNetworkTypeName(AppContext.getInstance().getAppContext()));
            // Holds zero, one or two markers, depending on the virtual-interface and property
            // checks.
            JSONArray virtualInfo = new JSONArray();

            if (DeviceUtils.hasVirtualInterface()) {
                virtualInfo.put(StringDecoder.decode("", ""));
            }

            if (hasRootProperties()) {
                virtualInfo.put(StringDecoder.decode("", ""));
            }

            deviceInfo.put(StringDecoder.decode("", ""), virtualInfo);
            // The root check is sent as the number 1 or 0, not as a boolean.
            deviceInfo.put(StringDecoder.decode("", ""), isDeviceRooted() ? 1 : 0);
            int[] dimens = DeviceUtils.getScreenSize();
            // Assumes getScreenSize returns at least two values and joins the first two with a
            // separator.
            deviceInfo.put(StringDecoder.decode("", ""), dimens[0] + StringDecoder.decode("", "") + dimens[1]);
            deviceInfo.put(StringDecoder.decode("", ""), getDeviceBrand());
            deviceInfo.put(StringDecoder.decode("", ""), getProductName());
            deviceInfo.put(StringDecoder.decode("", ""), getBuildType());
            deviceInfo.put(StringDecoder.decode("", ""), getSdkVersion());
            deviceInfo.put(StringDecoder.decode("", ""), getBuildId());
            deviceInfo.put(StringDecoder.decode("", ""), getInstallToken());
            deviceInfo.put(StringDecoder.decode("", ""), getSerialNumber());

            BaseBundle mem = DeviceUtils.getMemoryInfo();

            // The three memory fields are added only when a memory bundle is available.
            if (null != mem) {
                deviceInfo.put(StringDecoder.decode("", ""), mem.getLong(StringDecoder.decode("", "")));
                deviceInfo.put(StringDecoder.decode("", ""), mem.getLong(StringDecoder.decode("", "")));
                deviceInfo.put(StringDecoder.decode("", ""), mem.getBoolean(StringDecoder.decode("", "")));
            }

            deviceInfo.put(StringDecoder.decode("", ""), getSystemProperty());
            // Holds only the settings that are on, each as 1; settings that are off are left out
            // rather than sent as 0.
            JSONObject config = new JSONObject();

            if (DeviceUtils.isAirplaneModeOn()) {
                config.put(StringDecoder.decode("", ""), 1);
            }

            if (DeviceUtils.isStayAwakeEnabled()) {
                config.put(StringDecoder.decode("", ""), 1);
            }

            if (DeviceUtils.isUnknownSourcesEnabled()) {
                config.put(StringDecoder.decode("", ""), 1);
            }

            if (DeviceUtils.isAutoTimeEnabled()) {
                config.put(StringDecoder.decode("", ""), 1);
            }

            if (DeviceUtils.isAdbEnabled()) {
                config.put(StringDecoder.decode("", ""), 1);
            }

            if (DeviceUtils.isPolicyControlEnabled()) {
                config.put(StringDecoder.decode("", ""), 1);
            }

            deviceInfo.put(StringDecoder.decode("", ""), config);
            deviceInfo.put(StringDecoder.decode("", ""), DeviceUtils.getSimState());
            payload.put(StringDecoder.decode("", ""), deviceInfo);
            payload.put(StringDecoder.decode("", ""), getSdkPrefix());
            payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            long timestamp = DeviceUtils.getStoredTimestamp();

            // A stored timestamp of -1 means none is saved, so the field is left out.
            if (-1L != timestamp) {
                payload.put(StringDecoder.decode("", ""), timestamp);
            }

            String storedId = DeviceUtils.getStoredId();
            if (!TextUtils.isEmpty(storedId)) {
                payload.put(StringDecoder.decode("", ""), storedId);
            }

            // The current wall-clock time, in milliseconds, is added last.
            payload.put(StringDecoder.decode("", ""), System.currentTimeMillis());
            return payload.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void handleAttributionResponse(String result) {
        // The state is set before any check, so even an empty or rejected body lifts the in-flight
        // guard.
        setState(STATE_RETRYING);

        if (TextUtils.isEmpty(result)) {
            return;
        }

        Response2 resp = new ResponseParser<>().parseResponse(result);

        if (resp != null && resp.code == 0L) {
            Object data = resp.data;

            if (data != null) {
                // The data is stored in response before the id check, so a reply with an empty id
                // still replaces response, but nothing further is done.
                if (TextUtils.isEmpty((response = (Detail) data).id)) {
                    return;
                }

                applyRetryState();

                ShortInfo info = response.info;
                if (null != info) {
                    if (!TextUtils.isEmpty(info.source)) {
                        EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), response.info.source);
                    }

                    // -1 means no organic value was stored before. The new value is written first,
                    // so sendThirdPartySharing, which runs only on that first occasion, reads the
                    // fresh value.
                    int storedOrganic = getIntPref(StringDecoder.decode("", ""), -1);

                    if (response.info.organic != storedOrganic) {
                        putIntPref(StringDecoder.decode("", ""), response.info.organic);
                    }

                    if (storedOrganic == -1) {
                        sendThirdPartySharing();
                    }

                    // Both branches write the server's advertising id, so the stored value is
                    // replaced unless it already matches.
                    String lastAdvertisingIdentifier = getStringPref(StringDecoder.decode("", ""), "");

                    if (!TextUtils.isEmpty(lastAdvertisingIdentifier)) {
                        if (!lastAdvertisingIdentifier.equals(response.info.advertisingId)) {
                            putStringPref(StringDecoder.decode("", ""), response.info.advertisingId);
                        }
                    } else {
                        putStringPref(StringDecoder.decode("", ""), response.info.advertisingId);
                    }
                }

                saveAttribution(response.timestamp, response.id);
                // parseConfig takes the raw body, and then the parsed settings are applied. The
                // merged values are persisted only when they are non-empty.
                ConfigManager.getInstance().parseConfig(result);
                ConfigManager.getInstance().applySettings(response.settings);

                Settings2 settings = ConfigManager.getInstance().getSettings();
                if (null != settings) {
                    Map<String, Object> values = settings.values;
                    if (null != values && !values.isEmpty()) {
                        persistResponse(new JSONObject(settings.values));
                    }
                }

                // The follow-up check runs before listeners are told that attribution has loaded.
                sendAttributionCheck();
                notifyAttributionLoaded();
            }
        }
    }

    /**
     * Sends one Adjust third-party sharing event. The stored organic value is included only when
     * it is 0 or 1, followed by two fixed options.
     */
    private void sendThirdPartySharing() {
        AdjustThirdPartySharing shared = new AdjustThirdPartySharing(null);

        int organic = getIntPref(StringDecoder.decode("", ""), -1);

        if (organic == 1 || organic == 0) {
            shared.addGranularOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""), String.valueOf(organic));
        }

        shared.addGranularOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        shared.addGranularOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Adjust.trackThirdPartySharing(shared);
    }

    private void saveAttribution(long timestamp, String id) {
        putLongPref(StringDecoder.decode("", ""), timestamp);
        putStringPref(StringDecoder.decode("", ""), id);
    }

    /**
     * A null config is ignored. Otherwise its JSON text is encoded as unwrapped Base64 (bytes in
     * the platform charset), recorded through EventBridge, and then saved through ConfigManager.
     */
    private void persistResponse(JSONObject config) {
        if (null != config) {
            String value = config.toString();

            if (TextUtils.isEmpty(value)) {
                return;
            }

            EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), Base64.encodeToString(value.getBytes(), Base64.NO_WRAP));
            ConfigManager.getInstance().saveJson(config);
        }
    }

    /**
     * Both a timestamp other than -1 and a non-empty id are required.
     */
    public static boolean hasCompletedAttribution() {
        if (DeviceUtils.getStoredTimestamp() == -1L) {
            return false;
        }

        return !TextUtils.isEmpty(DeviceUtils.getStoredId());
    }

    /**
     * Runs only until one post succeeds. It is skipped when the done flag is set or no adid is
     * stored, and it needs a completed attribution. Unlike the poll, optLong defaults to -1 here,
     * so a missing code does not set the flag. Failures are ignored, and the next call tries
     * again.
     */
    private void sendAttributionCheck() {
        if (getBooleanPref(StringDecoder.decode("", ""), Boolean.FALSE)) {
            Logger.debug(LOG_TAG, StringDecoder.decode("", ""));
            return;
        }

        String adid = getStringPref(StringDecoder.decode("", ""), "");
        if (TextUtils.isEmpty(adid)) {
            Logger.debug(LOG_TAG, StringDecoder.decode("", ""));
            return;
        }

        long timestamp = DeviceUtils.getStoredTimestamp();
        String storedId = DeviceUtils.getStoredId();

        if (timestamp != -1L && !TextUtils.isEmpty(storedId)) {
            try {
                JSONObject payload = new JSONObject();
                payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                payload.put(StringDecoder.decode("", ""), adid);

                HttpReporter.getInstance().post(payload.toString(), StringDecoder.decode("", ""), new ReportCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject root = new JSONObject(response);

                            if (root.optLong(StringDecoder.decode("", ""), -1L) == 0L) {
                                putBooleanPref(StringDecoder.decode("", ""), true);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Request request, int statusCode, String errorMsg) {
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }
}
