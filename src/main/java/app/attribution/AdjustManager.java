/*
 * Sets up the Adjust SDK, records its attribution results and reports them as analytics events.
 * start() builds the config, which registers global callback parameters and sends sharing options.
 * It then attaches the attribution and failure listeners and calls Adjust.initSdk, after which it
 * asks for the current attribution and SDK version. Attribution JSON, the attribution delay and
 * the adid are kept in SecurePrefs through the static helpers at the bottom. Each adid lookup
 * saves the value and then notifies the AttributionCallback.
 */
package app.attribution;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnSdkVersionReadListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;

import org.json.JSONObject;

import app.analytics.EventBatcher;
import app.analytics2.AnalyticsTracker;
import app.core.AppContext;
import app.core.AppHelper;
import app.device.DeviceUtils;
import app.device.SecurePrefs;
import strings.StringDecoder;
import tracking.AttributionCallback;

public class AdjustManager {

    private AttributionCallback callback;
    /**
     * start() does nothing when this is null or empty.
     */
    public String appToken;

    /**
     * Supplies the value for the first global callback parameter, decoded again on every call.
     */
    public static String getCallbackParameterValue() {
        return StringDecoder.decode("", "");
    }

    public AdjustManager(String appToken) {
        this.appToken = appToken;
    }

    /**
     * Apart from returning the config, this has side effects on the Adjust SDK: it adds three
     * global callback parameters and tracks third-party sharing. start() calls it before
     * Adjust.initSdk, so both are in place before the SDK starts.
     */
    private AdjustConfig createConfig() {
        String environment;
        // The same flag chooses the environment string and turns on verbose logging.
        boolean isDebug = AppHelper.isDebuggable();

        if (isDebug) {
            environment = StringDecoder.decode("", "");
        } else {
            environment = StringDecoder.decode("", "");
        }

        Adjust.addGlobalCallbackParameter(
                StringDecoder.decode("", ""),
                getCallbackParameterValue()
        );

        Adjust.addGlobalCallbackParameter(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );

        // Sends the Android ID, or an empty string when none is available.
        Adjust.addGlobalCallbackParameter(
                StringDecoder.decode("", ""),
                DeviceUtils.getAndroidIdOrEmpty()
        );

        setupThirdPartySharing();

        AdjustConfig config = new AdjustConfig(
                AppContext.getInstance().getAppContext(),
                this.appToken,
                environment
        );
        // Lets the SDK keep sending tracking requests while the app is in the background.
        config.enableSendingInBackground();

        if (isDebug) {
            config.setLogLevel(LogLevel.VERBOSE);
        }

        // The value comes from manifest meta-data. It is set only when it is non-empty and differs
        // from a second decoded value.
        String fbAppId = DeviceUtils.getMetaData(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(fbAppId) && !TextUtils.equals(StringDecoder.decode("", ""), fbAppId)) {
            config.setFbAppId(fbAppId);
        }
        return config;
    }

    /**
     * The listeners have to be on the config before Adjust.initSdk is called, because the SDK
     * takes the config at that point.
     */
    public void start() {
        if (!TextUtils.isEmpty(this.appToken)) {
            AdjustConfig config = createConfig();
            setupAttributionListener(config);
            setupFailureListeners(config);
            Adjust.initSdk(config);
            AnalyticsTracker.getInstance().trackStringPair(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            );
            // fetchAttribution leads on to fetchAdid, so the adid lookup starts only after the
            // attribution has been read.
            fetchAttribution();
            fetchSdkVersion();
        }
    }

    public void setupThirdPartySharing() {
        // Passing null gives no overall enabled flag, so only the granular options below are sent.
        AdjustThirdPartySharing sharing = new AdjustThirdPartySharing(null);

        // Only a stored 0 or 1 is forwarded, as the string "0" or "1". The default of -1, used
        // when nothing is stored, or any other value leaves this option out. For example, a stored
        // 1 becomes "1".
        int status = getPrefInt(StringDecoder.decode("", ""), -1);
        if (status == 1 || status == 0) {
            sharing.addGranularOption(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    String.valueOf(status)
            );
        }

        // These two options are added on every call with fixed decoded values.
        sharing.addGranularOption(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );

        sharing.addGranularOption(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
        );
        Adjust.trackThirdPartySharing(sharing);
    }

    private void fetchAttribution() {
        Adjust.getAttribution(new OnAttributionReadListener() {
            @Override
            public void onAttributionRead(AdjustAttribution adjustAttribution) {
                // The delay stored by the attribution-changed listener, or 0 if none has been
                // saved yet.
                long storedDelay = AdjustManager.getPrefLong(StringDecoder.decode("", ""), 0L);

                // On a first run the stored delay is still 0, so this event is skipped. It is sent
                // only once an earlier callback has stored a positive delay.
                if (adjustAttribution != null &&
                        !TextUtils.isEmpty(adjustAttribution.network) &&
                        (storedDelay > 0)) {
                    JSONObject eventData = new JSONObject();
                    putAttribution(eventData, adjustAttribution);
                    putJsonLong(eventData, StringDecoder.decode("", ""), storedDelay);
                    EventBatcher.getInstance().track(StringDecoder.decode("", ""), eventData);
                }
                // Runs whether or not the event was sent.
                fetchAdid();
            }
        });
    }

    /**
     * Asks the SDK only when no adid is cached. If one is cached, this method neither queries the
     * SDK nor calls the callback. It is reached both from the attribution read and from each
     * attribution change.
     */
    private void fetchAdid() {
        String adid = getPrefString(StringDecoder.decode("", ""), "");
        if (TextUtils.isEmpty(adid)) {
            Adjust.getAdid(new OnAdidReadListener() {
                @Override
                public void onAdidRead(String adid) {
                    saveString(StringDecoder.decode("", ""), adid);
                    // The adid is saved before the callback runs, so code reacting to onAdidReady
                    // can read it from prefs.
                    if (callback != null) callback.onAdidReady();
                }
            });
        }
    }

    private void fetchSdkVersion() {
        Adjust.getSdkVersion(new OnSdkVersionReadListener() {
            @Override
            public void onSdkVersionRead(String sdkVersion) {
                // Any exception while building or tracking the version event is reported instead
                // of being thrown out of the SDK callback.
                try {
                    JSONObject eventData = new JSONObject();
                    eventData.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    eventData.put(StringDecoder.decode("", ""), sdkVersion);
                    EventBatcher.getInstance().track(StringDecoder.decode("", ""), eventData);
                } catch (Exception e) {
                    DeviceUtils.reportException(e);
                }
            }
        });
    }

    private void setupAttributionListener(AdjustConfig config) {
        // Taken while start() configures the SDK, before initSdk. For example, a start at 1000 ms
        // and a callback at 4500 ms give a delay of 3500 ms.
        final long startTime = System.currentTimeMillis();

        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                if (adjustAttribution != null) {
                    try {
                        JSONObject eventData = new JSONObject();
                        putAttribution(eventData, adjustAttribution);

                        // Time between configuring the SDK and receiving the attribution
                        long attributionDelay = System.currentTimeMillis() - startTime;
                        // Only a positive delay is saved, but the event below carries it even when
                        // it is zero or negative.
                        if (attributionDelay > 0) {
                            saveLong(StringDecoder.decode("", ""), attributionDelay);
                        }

                        putJsonLong(eventData, StringDecoder.decode("", ""), attributionDelay);
                        EventBatcher.getInstance().track(StringDecoder.decode("", ""), eventData);
                        
                        // Reads the JSON saved by an earlier attribution change before
                        // saveAttributionJson overwrites it below, so the previous attribution is
                        // what gets reported.
                        String storedAttribution = AdjustManager.getPrefString(StringDecoder.decode("", ""), "");
                        if (!TextUtils.isEmpty(storedAttribution)) {
                            AnalyticsTracker.getInstance().trackKeyValue(StringDecoder.decode("", ""), storedAttribution);
                        }

                        String[] attributionKeys = new String[]{
                                StringDecoder.decode("", ""),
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

                        // Copies only those eleven names that are present in eventData. Names
                        // whose attribution field was null were never added, so they are skipped.
                        JSONObject filteredData = new JSONObject(eventData, attributionKeys);
                        String attributionJson = filteredData.toString();

                        saveAttributionJson(attributionJson);
                        fetchAdid();
                    } catch (Exception e) {
                        DeviceUtils.reportException(e);
                    }
                }
            }
        });
    }

    /**
     * Both listeners pass the failure fields to the same tracking call. Session failures have no
     * event token or callback id, so null is passed for those two.
     */
    private void setupFailureListeners(AdjustConfig config) {
        config.setOnSessionTrackingFailedListener(new OnSessionTrackingFailedListener() {
            @Override
            public void onSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
                if (adjustSessionFailure != null) {
                    boolean willRetry = adjustSessionFailure.willRetry;
                    String adid = adjustSessionFailure.adid;
                    String message = adjustSessionFailure.message;
                    String timestamp = adjustSessionFailure.timestamp;
                    JSONObject responseData = adjustSessionFailure.jsonResponse;
                    AnalyticsTracker.getInstance().trackDetailedEvent(StringDecoder.decode("", ""), willRetry, adid, message, timestamp, null, null, responseData);
                }
            }
        });
        config.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
            @Override
            public void onEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
                if (adjustEventFailure != null) {
                    boolean willRetry = adjustEventFailure.willRetry;
                    String adid = adjustEventFailure.adid;
                    String message = adjustEventFailure.message;
                    String timestamp = adjustEventFailure.timestamp;
                    String eventToken = adjustEventFailure.eventToken;
                    String callbackId = adjustEventFailure.callbackId;
                    JSONObject responseData = adjustEventFailure.jsonResponse;
                    AnalyticsTracker.getInstance().trackDetailedEvent(StringDecoder.decode("", ""), willRetry, adid, message, timestamp, eventToken, callbackId, responseData);
                }
            }
        });
    }

    /**
     * An empty string is not saved, so the previously stored JSON stays in place.
     */
    private void saveAttributionJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            saveString(StringDecoder.decode("", ""), json);
        }
    }

    /**
     * Writes eleven attribution fields. A null string field leaves its key absent, since org.json
     * removes the mapping when put is given null.
     */
    private void putAttribution(JSONObject eventData, AdjustAttribution attr) {
        putJsonString(eventData, StringDecoder.decode("", ""), attr.network);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.trackerToken);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.trackerName);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.adgroup);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.clickLabel);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.campaign);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.creative);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.costType);
        putJsonObject(eventData, StringDecoder.decode("", ""), attr.costAmount);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.fbInstallReferrer);
        putJsonString(eventData, StringDecoder.decode("", ""), attr.costCurrency);
    }
    
    /**
     * Every putJson helper catches any exception from put and drops it, so the key is just missing
     * and the caller carries on.
     */
    public static void putJsonString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putJsonInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putJsonLong(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putJsonBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * org.json rejects NaN and infinite doubles, so such values end up unwritten.
     */
    public static void putJsonDouble(JSONObject json, String key, double value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putJsonObject(JSONObject json, String key, Object value) {
        try {
            // A NaN cost amount is skipped before put, which would otherwise throw for it.
            if (value instanceof Double && ((Double) value).isNaN()) {
                return;
            }
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * commit() writes synchronously on the calling thread, and its boolean result is ignored.
     */
    public static void saveString(String key, String value) {
        SecurePrefs.getPrefs().edit().putString(key, value).commit();
    }

    public static void saveInt(String key, int value) {
        SecurePrefs.getPrefs().edit().putInt(key, value).commit();
    }

    public static void saveBoolean(String key, boolean value) {
        SecurePrefs.getPrefs().edit().putBoolean(key, value).commit();
    }

    public static void saveLong(String key, long value) {
        SecurePrefs.getPrefs().edit().putLong(key, value).commit();
    }

    public static void saveFloat(String key, float value) {
        SecurePrefs.getPrefs().edit().putFloat(key, value).commit();
    }

    /**
     * All of these getters read the same SecurePrefs store the save methods write to, and return
     * the given default when a key is absent.
     */
    public static Boolean getPrefBoolean(String key, Boolean defValue) {
        return SecurePrefs.getPrefs().getBoolean(key, defValue);
    }

    public static String getPrefString(String key, String defValue) {
        return SecurePrefs.getPrefs().getString(key, defValue);
    }

    public static int getPrefInt(String key, int defValue) {
        return SecurePrefs.getPrefs().getInt(key, defValue);
    }

    public static long getPrefLong(String key, long defValue) {
        return SecurePrefs.getPrefs().getLong(key, defValue);
    }

    public static float getPrefFloat(String key, float defValue) {
        return SecurePrefs.getPrefs().getFloat(key, defValue);
    }

    /**
     * May stay null. fetchAdid checks for that before calling it.
     */
    public void setCallback(AttributionCallback callback) {
        this.callback = callback;
    }

    public static class Builder {
        private String appToken;
        private AttributionCallback callback;

        public Builder setCallback(AttributionCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAppToken(String appToken) {
            this.appToken = appToken;
            return this;
        }

        /**
         * The token goes to the constructor and the callback is set afterwards. Any value not set
         * stays null, and a null token makes start() do nothing.
         */
        public AdjustManager build() {
            AdjustManager manager = new AdjustManager(appToken);
            manager.setCallback(callback);
            return manager;
        }
    }
}
