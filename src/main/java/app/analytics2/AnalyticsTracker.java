/*
 * Builds JSON event items from app, device and ad data and passes each one to EventBatcher under a
 * fixed event name. Some paths also report to the Adjust SDK or to EventBridge. Callers share one
 * eagerly created instance through getInstance. The instance methods use the static helpers for
 * JSON puts, SecurePrefs reads and writes, hashing and stack-trace capture. handleIncomingEvent
 * routes a JSON item: three action matches become trackSessionEvent calls, then two forwarding
 * attempts run, and a raw pass-through is the fallback. Most methods catch their own exceptions,
 * so a failure drops that event and does not reach the caller.
 */
package app.analytics2;

import analytics.EventData;

import android.os.BaseBundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.facebook.t_2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

import strings.StringDecoder;

import bootstrap.EventBridge;
import bootstrap.NativeBridge;
import app.analytics.EventBatcher;
import app.device.DeviceUtils;
import app.device.SecurePrefs;
import app.hosts.ReferrerConfig;
import state.AppState;

public class AnalyticsTracker {
    /**
     * Created when the class loads. Together with the private constructor, this keeps every caller
     * on the same object.
     */
    private static AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {

    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    /**
     * Sends two named events in a fixed order. The first carries the value returned by t_2.D() and
     * the second a constant value.
     */
    public void trackInitialEvents() {
        trackNamedEvent(StringDecoder.decode("", ""), t_2.D());
        trackNamedEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * The start and end values are stored as given, while the duration is divided by 1000 as a
     * double. For example, a duration of 2500 is stored as 2.5.
     */
    public void trackTimedEvent(String title, long start, long end, long duration) {
        try {
            final JSONObject item = new JSONObject();
            putJsonString(item, StringDecoder.decode("", ""), title);
            putJsonLong(item, StringDecoder.decode("", ""), start);
            putJsonLong(item, StringDecoder.decode("", ""), end);
            putJsonDouble(item, StringDecoder.decode("", ""), duration / 1000d);

            // The three memory fields are added only when memory info is available. When it
            // returns null, the event is still sent without them.
            final BaseBundle memory = DeviceUtils.getMemoryInfo();
            if (memory != null) {
                putJsonLong(item, StringDecoder.decode("", ""), memory.getLong(StringDecoder.decode("", "")));
                putJsonLong(item, StringDecoder.decode("", ""), memory.getLong(StringDecoder.decode("", "")));
                putJsonBoolean(item, StringDecoder.decode("", ""), memory.getBoolean(StringDecoder.decode("", "")));
            }

            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception ignored) {

        }
    }

    /**
     * The type is always stored, and the scene index is always added, defaulting to 0 when nothing
     * is saved.
     */
    public void trackSessionEvent(String type) {
        try {
            JSONObject item = new JSONObject();

            item.put(StringDecoder.decode("", ""), type);
            // The comparison ignores case. Every type except this one constant also carries the
            // elapsed time from AppState.
            if(!StringDecoder.decode("", "").equalsIgnoreCase(type)) {
                long duration = AppState.getElapsedTime();
                item.put(StringDecoder.decode("", ""), duration);
            }
            // The flag is added only when timing is enabled and a start time greater than 0 was
            // saved. A missing preference reads as 0 and skips the flag.
            if(AppState.isTimingEnabled()) {
                long startTime = getLongPref(StringDecoder.decode("", ""), 0);
                if(startTime > 0)
                    item.put(StringDecoder.decode("", ""), true);
            }
            int sceneIndex = getIntPref(StringDecoder.decode("", ""), 0);
            item.put(StringDecoder.decode("", ""), sceneIndex);

            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception ignored) {

        }
    }

    /**
     * With no event token this returns before anything is built, so nothing reaches Adjust. The
     * event name and any non-null data are nested inside an envelope, and the whole envelope is
     * sent as one serialized callback parameter.
     */
    public void trackAdjustEvent(String eventName, JSONObject data) {
        try {
            String eventToken = ReferrerConfig.getInstance().getEventToken();
            if(TextUtils.isEmpty(eventToken))
                return;

            AdjustEvent event = new AdjustEvent(eventToken);

            JSONObject item = new JSONObject();
            JSONObject envelope = new JSONObject();
            item.put(StringDecoder.decode("", ""), eventName);
            if(data != null)
                item.put(StringDecoder.decode("", ""), data);

            envelope.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            envelope.put(StringDecoder.decode("", ""), item);
            event.addCallbackParameter(StringDecoder.decode("", ""), envelope.toString());

            // A stored value of -1 means no timestamp is saved, and the parameter is left out. The
            // current time in seconds is always attached.
            final long downloadTime = DeviceUtils.getStoredTimestamp();
            if(downloadTime != -1)
                event.addCallbackParameter(StringDecoder.decode("", ""), String.valueOf(downloadTime));
            event.addCallbackParameter(StringDecoder.decode("", ""), String.valueOf(nowSeconds()));
            Adjust.trackEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A NaN revenue becomes 0 before use, so the payload and the revenue call never carry NaN. The
     * same value goes under two keys, and one event name is replaced by another constant.
     */
    private void trackRevenueEvent(String eventName, EventData eventData) {
        try {
            double value = eventData.getRevenue();
            if(Double.isNaN(value))
                value = 0;

            JSONObject payload = new JSONObject();
            if(StringDecoder.decode("", "").equals(eventName))
                eventName = StringDecoder.decode("", "");
            payload.put(StringDecoder.decode("", ""), eventName);
            payload.put(StringDecoder.decode("", ""), value);
            payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            payload.put(StringDecoder.decode("", ""), eventData.getNetworkName());
            payload.put(StringDecoder.decode("", ""), eventData.getOsVersion());
            payload.put(StringDecoder.decode("", ""), eventData.getAdUnitId());
            payload.put(StringDecoder.decode("", ""), value);
            payload.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            final String message = payload.toString();

            // sendAdRevenue catches its own exceptions, so the EventBridge record below still runs
            // when the Adjust call fails.
            sendAdRevenue(eventData);
            EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), message);
        } catch (Exception e) {

        }
    }

    /**
     * A NaN revenue is stored as 0. A null userId or countryCode becomes an empty string, so those
     * keys are always present. eventId and subType are put as given, and org.json removes a key
     * that is put with a null value. The network provider and payment method are added only when
     * non-empty.
     */
    public void trackFullEvent(String eventType, String adInfo, String adData, String adUnit, double revenue, String userId, String countryCode, String eventId, String subType, String networkProvider, String paymentMethod) {
        try {
            if(Double.isNaN(revenue))
                revenue = 0;

            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode("", ""), eventType);

            // One adInfo constant is rewritten to another before storing, in the same way as the
            // event-name swap in trackRevenueEvent.
            if(StringDecoder.decode("", "").equals(adInfo))
                adInfo = StringDecoder.decode("", "");
            item.put(StringDecoder.decode("", ""), adInfo);

            if(userId == null)
                userId = "";
            item.put(StringDecoder.decode("", ""), userId);
            if(countryCode == null)
                countryCode = "";
            item.put(StringDecoder.decode("", ""), countryCode);
            item.put(StringDecoder.decode("", ""), eventId);
            item.put(StringDecoder.decode("", ""), subType);
            if(!TextUtils.isEmpty(networkProvider))
                item.put(StringDecoder.decode("", ""), networkProvider);
            if(!TextUtils.isEmpty(paymentMethod))
                item.put(StringDecoder.decode("", ""), paymentMethod);
            item.put(StringDecoder.decode("", ""), revenue);
            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception e) {

        }
    }

    /**
     * Only the event type is required. Each other field is added only when it is non-null and
     * non-empty, so the item can carry just one key.
     */
    public void trackOptionalEvent(String eventType, String adInfo, String countryCode, String eventId) {
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode("", ""), eventType);

            if(!TextUtils.isEmpty(adInfo))
                item.put(StringDecoder.decode("", ""), adInfo);

            if(!TextUtils.isEmpty(countryCode))
                item.put(StringDecoder.decode("", ""), countryCode);

            if(!TextUtils.isEmpty(eventId))
                item.put(StringDecoder.decode("", ""), eventId);

            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends a two-field item holding the key and value as given. A null value drops that field
     * under org.json put rules.
     */
    public void trackKeyValue(String key, String value) {
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode("", ""), key);
            item.put(StringDecoder.decode("", ""), value);

            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception ignored) {

        }
    }
    /**
     * stackTraceToString can return null, and TextUtils.isEmpty treats null as empty, so a failed
     * capture sends nothing.
     */
    public void trackException(Exception e) {
        final String trace = stackTraceToString(e);
        if(TextUtils.isEmpty(trace))
            return;
        try {
            JSONObject item = new JSONObject();

            // Only the first 500 characters are stored, but the hash below covers the full trace.
            // Two traces that share their first 500 characters still get different hashes.
            if(trace.length() > 500)
                item.put(StringDecoder.decode("", ""), trace.substring(0, 500));
            else
                item.put(StringDecoder.decode("", ""), trace);
            item.put(StringDecoder.decode("", ""), hashString(trace));
            item.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            item.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception ignored) {

        }
    }

    /**
     * The action starts as one constant and switches to another when resumed is true. The elapsed
     * time is added only when resuming with timing on and a saved start time greater than 0.
     */
    public void trackSessionResume(boolean resumed) {
        try {
            JSONObject item = new JSONObject();
            String action = StringDecoder.decode("", "");
            if(resumed) {
                action = StringDecoder.decode("", "");
                if(AppState.isTimingEnabled()) {
                    final long startTime = getLongPref(StringDecoder.decode("", ""), 0);
                    if(startTime > 0) {
                        // Milliseconds since the saved start time. A start of 1000 read at 4000
                        // gives 3000.
                        final long diff = System.currentTimeMillis() - startTime;
                        item.put(StringDecoder.decode("", ""), diff);
                        item.put(StringDecoder.decode("", ""), true);
                    }
                }
            }
            item.put(StringDecoder.decode("", ""), action);
            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the same two-field item as trackKeyValue and trackStringPair and sends it under this
     * method's own event-name constant.
     */
    public void trackNamedEvent(String key, String value) {
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode("", ""), key);
            item.put(StringDecoder.decode("", ""), value);
            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception ignored) {

        }
    }

    /**
     * Same two-field shape again, with its own event-name constant.
     */
    public void trackStringPair(String key, String value) {
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode("", ""), key);
            item.put(StringDecoder.decode("", ""), value);
            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns true only when two checks pass, both ignoring case: the item's action equals a fixed
     * constant, and the nested object's field equals the match argument. An empty match, a
     * different action, a missing nested object or any exception gives false.
     */
    private boolean hasMatchingEvent(JSONObject item, String match) {
        try {
            if(TextUtils.isEmpty(match))
                return false;
            String action = item.optString(StringDecoder.decode("", ""));
            if(StringDecoder.decode("", "").equalsIgnoreCase(action)) {
                JSONObject data = item.optJSONObject(StringDecoder.decode("", ""));
                if(data == null)
                    return false;
                action = data.optString(StringDecoder.decode("", ""));
                return match.equalsIgnoreCase(action);
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * One adName constant sends the record down the revenue path, with the placement used as its
     * event name. Two other names are ignored. Every other name becomes a full event. eventData
     * must be non-null on the full-event path, because its getters run here outside any try.
     */
    public void trackAdRecord(String adName, String placement, EventData eventData) {
        if(StringDecoder.decode("", "").equals(adName))
            trackRevenueEvent(placement, eventData);
        else if(!isIgnoredEvent(adName)) {
            trackFullEvent(adName, placement, eventData.getNetworkName(), eventData.getNetworkPlacement(), eventData.getRevenue(), eventData.getReferrer(), eventData.getAdUnitId(), eventData.getNetworkName(), eventData.getNetworkPlacement(), eventData.getDeviceBrand(), eventData.getCountry());
        }
    }

    /**
     * True when adName equals either of two constants. A null adName returns false, since equals
     * is called on the constants.
     */
    private boolean isIgnoredEvent(String adName) {
        return StringDecoder.decode("", "").equals(adName) || StringDecoder.decode("", "").equals(adName);
    }

    /**
     * Does nothing unless DeviceUtils.hasTag is true. Both branches build an AdjustAdRevenue from
     * a source constant, set revenue, network, unit and placement, and then call trackAdRevenue.
     * They differ in which EventData getters and currency argument fill those fields. Errors are
     * printed, not thrown.
     */
    private void sendAdRevenue(EventData eventData) {
        if(!DeviceUtils.hasTag())
            return;
        try {
            if(DeviceUtils.isBrandMatch()) {
                AdjustAdRevenue adRevenue = new AdjustAdRevenue(StringDecoder.decode("", ""));

                adRevenue.setRevenue(eventData.getRevenue(), eventData.getCity());
                adRevenue.setAdRevenueNetwork(String.valueOf(eventData.getRetryCount()));
                adRevenue.setAdRevenueUnit(eventData.getLanguage());
                adRevenue.setAdRevenuePlacement(eventData.getPlacement());

                Adjust.trackAdRevenue(adRevenue);
            } else {
                AdjustAdRevenue adRevenue = new AdjustAdRevenue(StringDecoder.decode("", ""));

                adRevenue.setRevenue(eventData.getRevenue(), StringDecoder.decode("", ""));
                adRevenue.setAdRevenueNetwork(eventData.getNetworkName());
                adRevenue.setAdRevenueUnit(eventData.getAdUnitId());
                adRevenue.setAdRevenuePlacement(eventData.getPlacement());

                Adjust.trackAdRevenue(adRevenue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in order and the first match wins, so an item matching several constants
     * triggers only the earliest branch. When none match, a forwarding attempt that succeeds stops
     * the fallback. trackRawJson runs only after both attempts return false.
     */
    public void handleIncomingEvent(JSONObject item) {
        if(hasMatchingEvent(item, StringDecoder.decode("", "")))
            trackSessionEvent(StringDecoder.decode("", ""));
        else if(hasMatchingEvent(item, StringDecoder.decode("", "")))
            trackSessionEvent(StringDecoder.decode("", ""));
        else if(hasMatchingEvent(item, StringDecoder.decode("", ""))) {
            trackSessionEvent(StringDecoder.decode("", ""));

            // Play is attempted only when the nested object exists, AppState is not suppressed,
            // and its flag is exactly 1. A missing flag reads as 0 and does not play.
            JSONObject value = item.optJSONObject(StringDecoder.decode("", ""));

            if(value != null && !AppState.isSuppressed() && value.optInt(StringDecoder.decode("", ""), 0) == 1)
                NativeBridge.tryPlay("");
        } else if(!tryTrackJsonEvent(item) && !tryTrackJsonEventAlt(item))
            trackRawJson(item);
    }

    /**
     * optString gives an empty string for a missing key and optJSONObject gives null. A malformed
     * item is therefore still passed on, with an empty name or a null body.
     */
    private void trackRawJson(JSONObject item) {
        try {
            String key = item.optString(StringDecoder.decode("", ""));
            JSONObject value = item.optJSONObject(StringDecoder.decode("", ""));

            EventBatcher.getInstance().track(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the nested object unchanged under a fixed event name when the action matches this
     * method's constant. Returning false on a different action or a missing object lets
     * handleIncomingEvent fall through to trackRawJson.
     */
    private boolean tryTrackJsonEventAlt(JSONObject item) {
        try {
            String action = item.optString(StringDecoder.decode("", ""));
            if(StringDecoder.decode("", "").equalsIgnoreCase(action)) {
                JSONObject data = item.optJSONObject(StringDecoder.decode("", ""));
                if(data == null)
                    return false;

                EventBatcher.getInstance().track(StringDecoder.decode("", ""), data);
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Same shape as tryTrackJsonEventAlt but with its own action constant. handleIncomingEvent
     * calls this one first.
     */
    private boolean tryTrackJsonEvent(JSONObject item) {
        try {
            String action = item.optString(StringDecoder.decode("", ""));
            if(StringDecoder.decode("", "").equalsIgnoreCase(action)) {
                JSONObject data = item.optJSONObject(StringDecoder.decode("", ""));
                if(data == null)
                    return false;

                EventBatcher.getInstance().track(StringDecoder.decode("", ""), data);
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * The flags and fields, including jsonResponse, are stored as given. The event token and
     * callback id are added only when non-empty.
     */
    public void trackDetailedEvent(String eventType, boolean willRetry, String adid, String message, String timestamp, String eventToken, String callbackId,
                                   JSONObject jsonResponse) {
        try {
            final JSONObject item = new JSONObject();

            item.put(StringDecoder.decode("", ""), eventType);
            item.put(StringDecoder.decode("", ""), willRetry);

            item.put(StringDecoder.decode("", ""), adid);
            item.put(StringDecoder.decode("", ""), message);
            item.put(StringDecoder.decode("", ""), timestamp);
            if(!TextUtils.isEmpty(eventToken))
                item.put(StringDecoder.decode("", ""), eventToken);
            if(!TextUtils.isEmpty(callbackId))
                item.put(StringDecoder.decode("", ""), callbackId);
            item.put(StringDecoder.decode("", ""), jsonResponse);

            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);
        } catch (Exception ignored) {

        }
    }

    /**
     * Integer division truncates the milliseconds. For example, 1700000000999 ms becomes
     * 1700000000 seconds.
     */
    public static int nowSeconds() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * Prints the trace into an in-memory buffer and returns it as text using the platform default
     * charset. Returns null if capture fails.
     */
    public static String stackTraceToString(Exception e) {
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            PrintStream stream = new PrintStream(output);
            e.printStackTrace(stream);
            return output.toString();
        } catch (Exception ex) {
            return null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void putJsonDouble(JSONObject jsonObject, String key, double value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception ignored) {

        }
    }

    public static void putJsonInt(JSONObject jsonObject, String key, int value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception ignored) {

        }
    }

    public static void putJsonLong(JSONObject jsonObject, String key, long value) {
        try {
            jsonObject.put(key, value);
        } catch (Exception ignored) {

        }
    }

    /**
     * Skips a NaN Double instead of letting put throw. The other typed putters swallow such
     * errors, and the key is not written in either case.
     */
    public static void putJsonValue(JSONObject jsonObject, String key, Object value) {
        try {
            if(value instanceof Double && ((Double) value).isNaN())
                return;
            jsonObject.put(key, value);
        } catch (Exception ignored) {

        }
    }

    public static void putJsonString(JSONObject item, String key, String value) {
        try {
            item.put(key, value);
        } catch (Exception ignored) {

        }
    }

    public static void putJsonBoolean(JSONObject item, String key, boolean value) {
        try {
            item.put(key, value);
        } catch (Exception ignored) {

        }
    }

    /**
     * The pref helpers read from and write to the SecurePrefs store. Writes use commit, which
     * saves synchronously, and the success result it returns is ignored.
     */
    public static String getStringPref(String key, String defaultValue) {
        return SecurePrefs.getPrefs().getString(key, defaultValue);
    }

    public static void putStringPref(String key, String value) {
        SecurePrefs.getPrefs().edit().putString(key, value).commit();
    }

    public static Boolean getBooleanPref(String key, Boolean defaultValue) {
        return SecurePrefs.getPrefs().getBoolean(key, defaultValue);
    }

    public static void putBooleanPref(String key, boolean value) {
        SecurePrefs.getPrefs().edit().putBoolean(key, value).commit();
    }

    public static int getIntPref(String key, int defaultValue) {
        return SecurePrefs.getPrefs().getInt(key, defaultValue);
    }

    public static void putIntPref(String key, int value) {
        SecurePrefs.getPrefs().edit().putInt(key, value).commit();
    }

    public static float getFloatPref(String key, float defaultValue) {
        return SecurePrefs.getPrefs().getFloat(key, defaultValue);
    }

    public static void putFloatPref(String key, float value) {
        SecurePrefs.getPrefs().edit().putFloat(key, value).commit();
    }

    public static long getLongPref(String key, long defaultValue) {
        return SecurePrefs.getPrefs().getLong(key, defaultValue);
    }

    public static void putLongPref(String key, long value) {
        SecurePrefs.getPrefs().edit().putLong(key, value).commit();
    }

    /**
     * The digest algorithm name comes from a decoded constant. If the platform lacks that
     * algorithm, the error is rethrown unchecked, and callers inside a try swallow it.
     */
    public static String hashString(String input) {
        try {
            final MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("", ""));
            digest.update(input.getBytes());
            final byte[] messageDigest = digest.digest();
            final StringBuilder hexString = new StringBuilder();
            for (final byte aMessageDigest : messageDigest) {
                // Masking with 0xFF keeps the value non-negative, and a single hex digit gets a
                // leading zero. Byte 0x0A becomes "0a" rather than "a", so each byte takes exactly
                // two characters.
                String output = Integer.toHexString(0xFF & aMessageDigest);
                if (output.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(output);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    // Reports the identifier only when its hash differs from the stored one.
    public void trackChangedIdentifier() {
        final String identifier = DeviceUtils.readEncryptedFileDefault();
        if (TextUtils.isEmpty(identifier))
            return;

        // -1 is the default when no hash has been stored yet, so the first call with a non-empty
        // identifier always reports.
        final int deviceIDHash = getIntPref(StringDecoder.decode("", ""), -1);
        if (deviceIDHash != -1 && deviceIDHash == identifier.hashCode())
            return;

        try {
            JSONObject item = new JSONObject();
            // Stores at most 500 characters, while the hash below is computed over the full
            // identifier, as trackException does for traces.
            if (identifier.length() > 500) {
                item.put(StringDecoder.decode("", ""), identifier.substring(0, 500));
            } else
                item.put(StringDecoder.decode("", ""), identifier);
            item.put(StringDecoder.decode("", ""), hashString(identifier));
            item.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            item.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            EventBatcher.getInstance().track(StringDecoder.decode("", ""), item);

            // The new hash is saved only after tracking and cache deletion succeed. If either
            // throws, nothing is stored and the next call reports the identifier again.
            DeviceUtils.deleteCacheFile();
            putIntPref(StringDecoder.decode("", ""), identifier.hashCode());
        } catch (Exception ignored) {

        }
    }
}
