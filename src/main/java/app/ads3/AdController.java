/*
 * Manages a set of ad units and routes their lifecycle events to analytics. The constructor calls
 * initAds, which builds one standalone fullscreen unit plus one unit in each of three lists, and
 * gives every unit the same listener. That listener tells event types apart with e.getType(),
 * always writes a tracker record, and for some types also sends JSON payloads from buildPayload to
 * EventBridge. The three load*Ads methods each parse a JSON config at most once, replace their
 * list with the configured units, and reset them when the app is in the foreground. The show
 * methods start the first ready unit in a list, and setConfig switches app-open display on or off
 * and passes a network filter to AnalyticsManager.
 */
package app.ads3;

import analytics.EventData;
import analytics.EventListener;

import android.app.Activity;
import android.text.TextUtils;

import app.ads.AdUnit;
import app.ads.BannerAdUnit;
import app.ads.FullscreenAdUnit;
import app.ads.NativeAdUnit;
import app.ads.VideoAdUnit;
import app.analytics2.AnalyticsTracker;
import app.base.BaseAdController;
import app.bridge.ActivityTimer;
import app.bridge.ActivityTrack;
import app.bridge.SecondaryTrack;
import app.bridge.TimedActivityTrack;
import app.device.DeviceUtils;
import app.device.Logger;
import state.AppState;
import strings.StringDecoder;
import analytics.AnalyticsManager;
import bootstrap.EventBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every unit is built in the constructor, so the lists are never empty before the first successful
 * config load.
 */
public class AdController extends BaseAdController {
    /**
     * Kept outside the three lists, so hasReadyAd, the readiness checks and the config loaders
     * never touch it.
     */
    private FullscreenAdUnit apsAdUnit;
    /**
     * Each successful load*Ads call stores Boolean.TRUE under its own decoded key, and later calls
     * to that loader return early. A call that throws stores nothing, so the next call tries
     * again.
     */
    private final Map<String, Boolean> handledKeys = new HashMap<>();
    private final List<NativeAdUnit> rewardedAds = new ArrayList<>();
    private final List<BannerAdUnit> interstitialAds = new ArrayList<>();
    private final List<VideoAdUnit> appOpenAds = new ArrayList<>();
    /**
     * Set by setConfig and checked only by showAppOpen.
     */
    private boolean enabled = true;
    /**
     * Every unit created in this class registers this one instance, so events from all lists and
     * from apsAdUnit arrive here.
     */
    private final EventListener listener = new EventListener() {
        @Override
        public void onAdShowStarted(EventData e) {
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onAdRevenuePaid(EventData e) {
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onAdHidden(EventData e) {
            // Each branch compares this type against a decoded name, and at most one branch runs.
            String key = e.getType();
            // These pass false, and onAdDisplayed and onAdClicked pass true with the same key, so
            // the base-class state for a type follows show, click and hide.
            updateAdState(false, key);
            updateDisplayState(false, key);
            if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
            } else if(StringDecoder.decode("", "").equals(key)) {
                // The success flag chooses the event names. On success one tracker event and two
                // bridge events are sent, otherwise one bridge event.
                if (e.isSuccessful()) {
                    AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), key, e.getDetails(), e.getLabel());
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                } else {
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                }
            }else if(StringDecoder.decode("", "").equals(key)){
                // An empty placement is left out of the payload, so only the revenue is sent,
                // unless the revenue is -1.0.
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getRevenue()));
            } else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getRevenue()));
            } else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getRevenue()));
            }
            // Runs after whichever branch matched, and also when no branch matched.
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onUserRewarded(EventData e) {
            String key = e.getType();
            if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), key, e.getDetails(), e.getLabel());
            }
            // Every reward event is recorded, including types that match no branch.
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), key, e);
        }

        @Override
        public void onAdDisplayed(EventData e) {
            String key = e.getType();
            // Marks the type as shown before its events are sent.
            updateAdState(true, key);
            if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), key, e.getDetails(), e.getLabel());
            } else if (StringDecoder.decode("", "").equals(key)) {
                if (e.isSuccessful()) {
                    AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), key, e.getDetails(), e.getLabel());
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                } else {
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                }
            } else if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getRevenue()));
            } else if (StringDecoder.decode("", "").equals(key)) {
                // buildStringJson("") has an empty placement and a revenue of -1.0, so this
                // payload is the string "{}".
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildStringJson(""));
            } else if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getRevenue()));
            }
            // Runs after whichever branch matched, and also when no branch matched.
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onAdClicked(EventData e) {
            String key = e.getType();
            // Passes true, while onAdHidden passes false for the same key.
            updateDisplayState(true, key);
            if (StringDecoder.decode("", "").equals(key)) {
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
            } else if (StringDecoder.decode("", "").equals(key)) {
                if(e.isSuccessful()){
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                } else {
                    EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload(e.getLabel(), e.getRevenue()));
                }
            }else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getRevenue()));
            } else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getRevenue()));
            } else if(StringDecoder.decode("", "").equals(key)){
                EventBridge.getInstance().recordEvent(StringDecoder.decode("", ""), buildPayload("", e.getRevenue()));
            }
            // Runs after whichever branch matched, and also when no branch matched.
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onAdLoadStarted(EventData e) {
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }

        @Override
        public void onAdLoadFailed(String eventName, int errorCode, String errorMessage) {

        }

        @Override
        public void onAdLoaded(EventData e) {
            AnalyticsTracker.getInstance().trackAdRecord(StringDecoder.decode("", ""), e.getType(), e);
        }
    };

    /**
     * initAds runs here, so every list holds exactly one unit before any load or show call.
     */
    public AdController() {
        initAds();
    }

    /**
     * Lets loadAppOpenAds reuse the unit from initAds, with its listener and name, instead of
     * building a new one. Returns null when no ActivityTimer is in the list.
     */
    private VideoAdUnit findAppOpenAd() {
        for (VideoAdUnit it : appOpenAds) {
            if (it instanceof ActivityTimer) {
                return it;
            }
        }
        return null;
    }

    /**
     * Passes the -1.0 revenue sentinel, so only the placement can appear. For example, "home"
     * gives a one-field object and "" gives "{}".
     */
    public static String buildStringJson(String placement) {
        return buildPayload(placement, -1.0D);
    }

    /**
     * True as soon as one unit in rewardedAds is ready, and false for an empty list.
     */
    private boolean hasReadyRewardedAd() {
        for (NativeAdUnit ad : rewardedAds) {
            if (ad.isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first ActivityTrack in interstitialAds so loadInterstitialAds can reuse it, and
     * null when there is none.
     */
    private BannerAdUnit findInterstitialAd() {
        for (BannerAdUnit it : interstitialAds) {
            if (it instanceof ActivityTrack) {
                return it;
            }
        }
        return null;
    }

    // An empty placement or a revenue of -1.0 leaves that field out of the JSON.
    public static String buildPayload(String placement, double revenue) {
        try {
            JSONObject payload = new JSONObject();
            // TextUtils.isEmpty treats null and "" the same, so neither adds the placement field.
            if (!TextUtils.isEmpty(placement)) {
                payload.put(StringDecoder.decode("", ""), placement);
            }
            // The check is an exact comparison, so 0.0 and -0.5 are both written and only -1.0 is
            // left out.
            if (revenue != -1.0) {
                payload.put(StringDecoder.decode("", ""), revenue);
            }
            return payload.toString();
        } catch (Exception e) {
            // JSONObject.put rejects a NaN or infinite revenue with a JSONException, so such a
            // revenue returns null, and callers pass that null on to recordEvent.
            return null;
        }
    }

    /**
     * Sets the enabled flag on every unit in interstitialAds, ready or not, before choosing one.
     * Then only the first non-null ready unit is initialized, and nothing is shown when none is
     * ready.
     */
    private void showInterstitialAd(Activity activity, String placement, boolean enabled) {
        setInterstitialsEnabled(enabled);
        for (AdUnit it : interstitialAds) {
            if (it != null && it.isReady()) {
                it.initialize(activity, placement);
                return;
            }
        }
    }

    /**
     * Does nothing when the nested object is missing. If the object exists but has no array,
     * optJSONArray gives null and that null is passed to loadConfig.
     */
    private void applyConfig(JSONObject config) {
        JSONObject filterConfig = config.optJSONObject(StringDecoder.decode("", ""));
        if (filterConfig != null) {
            JSONArray networkFilter = filterConfig.optJSONArray(StringDecoder.decode("", ""));
            AnalyticsManager.getInstance().loadConfig(networkFilter);
        }
    }

    /**
     * Called on every interstitial show, so the flag set by the last caller holds until the next
     * show.
     */
    private void setInterstitialsEnabled(boolean enabled) {
        for (BannerAdUnit it : interstitialAds) {
            it.setEnabled(enabled);
        }
    }

    /**
     * Returns the first TimedActivityTrack in rewardedAds so loadRewardedAds can reuse it, and
     * null when there is none.
     */
    private NativeAdUnit findRewardedAd() {
        for (NativeAdUnit it : rewardedAds) {
            if (it instanceof TimedActivityTrack) {
                return it;
            }
        }
        return null;
    }

    private void initAds() {
        // Emptying the lists first means a second call replaces the units instead of adding
        // duplicates.
        clearAds();
        apsAdUnit = new SecondaryTrack(StringDecoder.decode("", ""));
        apsAdUnit.setName(StringDecoder.decode("", ""));
        // Each unit gets the shared listener before it is added to a list, so its events are never
        // missed.
        apsAdUnit.setListener(listener);
        ActivityTrack interstitial = new ActivityTrack(StringDecoder.decode("", ""));
        interstitial.setName(StringDecoder.decode("", ""));
        interstitial.setListener(listener);
        interstitialAds.add(interstitial);
        TimedActivityTrack rewarded = new TimedActivityTrack(StringDecoder.decode("", ""));
        rewarded.setName(StringDecoder.decode("", ""));
        rewarded.setListener(listener);
        rewardedAds.add(rewarded);
        ActivityTimer appOpen = new ActivityTimer(StringDecoder.decode("", ""));
        appOpen.setName(StringDecoder.decode("", ""));
        appOpen.setListener(listener);
        appOpenAds.add(appOpen);
    }

    private void clearAds() {
        interstitialAds.clear();
        rewardedAds.clear();
        appOpenAds.clear();
    }

    @Override
    public void loadApsAd(Activity activity, int type) {
        // The field is read once into a local, and the null check covers the case where it was
        // never set.
        FullscreenAdUnit adUnit = apsAdUnit;
        if (adUnit != null) {
            adUnit.loadAd(type);
        }
    }

    @Override
    public void showApsAd(Activity activity,int type, int requestCode, int resultCode) {
        FullscreenAdUnit adUnit = apsAdUnit;
        if (adUnit != null) {
            adUnit.showAd(activity,type, requestCode, resultCode);
        }
    }

    @Override
    public void showRewarded(Activity activity, String placement) {
        // This request event is logged before any readiness check, so it is recorded even when no
        // ad is shown.
        AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), null, null, placement);
        // Rewarded units come first. If any rewarded unit is ready the method returns without
        // touching interstitials, and if none is ready it falls back to a ready interstitial with
        // the enabled flag set to true.
        if (hasReadyRewardedAd()) {
            for (NativeAdUnit it : rewardedAds) {
                if (it != null && it.isReady()) {
                    it.initialize(activity, placement);
                    return;
                }
            }
            return;
        }
        if (hasReadyInterstitialAd()) {
            showInterstitialAd(activity, placement, true);
        }
    }

    @Override
    public void loadAppOpenAds(String config) {
        // A null or empty config returns without setting the handled flag, so a later non-empty
        // config is still applied.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // The config is applied only once.
        if (handledKeys.containsKey(StringDecoder.decode("", "")) && Boolean.TRUE == handledKeys.get(StringDecoder.decode("", ""))) {
            return;
        }
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + config);
        try {
            JSONObject configJson = new JSONObject(config);
            // The config must be an object holding an array of entries, each with a type string
            // and an int limit. optInt returns 0 when the limit is missing. A non-object element
            // makes optJSONObject return null, the next call throws, and the catch reports it
            // without setting the flag.
            if (configJson.length() > 0 && configJson.has(StringDecoder.decode("", ""))) {
                JSONArray entries = configJson.optJSONArray(StringDecoder.decode("", ""));
                if (entries != null && configJson.length() > 0) {
                    List units = new ArrayList();
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.optJSONObject(i);
                        String unitType = entry.optString(StringDecoder.decode("", ""));
                        int limit = entry.optInt(StringDecoder.decode("", ""));
                        // Every matching entry gets the same reused unit, because it stays in
                        // appOpenAds until after the loop. For example, two entries with limits 3
                        // and 5 put that one unit in the list twice, with a limit of 5.
                        if (StringDecoder.decode("", "").equals(unitType)) {
                            VideoAdUnit adUnit = findAppOpenAd();
                            if (adUnit == null) {
                                adUnit = new ActivityTimer(StringDecoder.decode("", ""));
                                adUnit.setListener(listener);
                            }
                            adUnit.setLimit(limit);
                            units.add(adUnit);
                        } else {
                            StringDecoder.decode("", "").equals(unitType);
                        }
                    }
                    // The list is replaced only when at least one entry matched. Otherwise the
                    // unit from initAds stays in place.
                    if (units.size() > 0) {
                        appOpenAds.clear();
                        appOpenAds.addAll(units);
                    }
                }
            }
            // Units are reset only while the app is in the foreground. This also runs when the
            // config had no matching entries, and then it resets the existing units.
            if (AppState.isForeground() && appOpenAds.size() > 0) {
                for (VideoAdUnit it : appOpenAds) {
                    it.reset();
                }
            }
            // The flag is set only after parsing succeeds, which makes later calls return early.
            handledKeys.put(StringDecoder.decode("", ""), Boolean.TRUE);
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }

    @Override
    public boolean hasReadyAppOpenAd() {
        // Checks only appOpenAds, and returns false when the list is empty.
        for (VideoAdUnit ad : appOpenAds) {
            if (ad.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showInterstitial(Activity activity, String placement) {
        // Passes false, so every interstitial unit is disabled before the first ready one is
        // initialized. A rewarded fallback passes true instead.
        showInterstitialAd(activity, placement, false);
    }

    @Override
    public void loadRewardedAds(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (handledKeys.containsKey(StringDecoder.decode("", "")) && Boolean.TRUE == handledKeys.get(StringDecoder.decode("", ""))) {
            return;
        }
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + config);
        try {
            JSONObject configJson = new JSONObject(config);
            // Works like loadAppOpenAds on rewardedAds, with the same entry layout, the same
            // at-most-once flag under its own key, and the same reuse of the first matching unit.
            if (configJson.length() > 0 && configJson.has(StringDecoder.decode("", ""))) {
                JSONArray entries = configJson.optJSONArray(StringDecoder.decode("", ""));
                if (entries != null && configJson.length() > 0) {
                    List units = new ArrayList();
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.optJSONObject(i);
                        String unitType = entry.optString(StringDecoder.decode("", ""));
                        int limit = entry.optInt(StringDecoder.decode("", ""));
                        if (StringDecoder.decode("", "").equals(unitType)) {
                            NativeAdUnit adUnit = findRewardedAd();
                            if (adUnit == null) {
                                adUnit = new TimedActivityTrack(StringDecoder.decode("", ""));
                                adUnit.setListener(listener);
                            }
                            adUnit.setLimit(limit);
                            // Unlike the other two loaders, this one also renames the reused or
                            // new unit on every matching entry.
                            adUnit.setName(StringDecoder.decode("", ""));
                            units.add(adUnit);
                        } else {
                            StringDecoder.decode("", "").equals(unitType);
                        }
                    }
                    // Existing rewarded units stay when no entry matched.
                    if (units.size() > 0) {
                        rewardedAds.clear();
                        rewardedAds.addAll(units);
                    }
                }
            }
            // Units are reset only while the app is in the foreground.
            if (AppState.isForeground() && rewardedAds.size() > 0) {
                for (NativeAdUnit it : rewardedAds) {
                    it.reset();
                }
            }
            // The flag is set only after the whole parse succeeds.
            handledKeys.put(StringDecoder.decode("", ""), Boolean.TRUE);
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }

    @Override
    public boolean hasReadyInterstitialAd() {
        // True as soon as one unit in interstitialAds is ready.
        for (BannerAdUnit ad : interstitialAds) {
            if (ad.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void trackAdEvent(String placement) {
        // Only logs the placement through the tracker. It shows no ad and checks no readiness.
        AnalyticsTracker.getInstance().trackOptionalEvent(StringDecoder.decode("", ""), null, null, placement);
    }

    @Override
    public void showAppOpen(Activity activity, String placement) {
        // The checks run in order: the enabled flag from setConfig, then isSuppressed, then
        // shouldSkipAd. Only the skip case updates display state, with false for a decoded key.
        if (!enabled) {
            return;
        }
        if (isSuppressed()) {
            return;
        }
        if (shouldSkipAd()) {
            updateDisplayState(false, StringDecoder.decode("", ""));
            return;
        }
        // Every app-open unit is initialized, whether or not it is ready, which differs from the
        // rewarded and interstitial paths that start one ready unit.
        for (VideoAdUnit it : appOpenAds) {
            it.initialize(activity, placement);
        }
    }

    @Override
    public void loadInterstitialAds(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        if (handledKeys.containsKey(StringDecoder.decode("", "")) && Boolean.TRUE == handledKeys.get(StringDecoder.decode("", ""))) {
            return;
        }
        Logger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + config);
        try {
            JSONObject configJson = new JSONObject(config);
            // Works like loadAppOpenAds on interstitialAds, with its own handled key, reusing the
            // first ActivityTrack for every matching entry.
            if (configJson.length() > 0 && configJson.has(StringDecoder.decode("", ""))) {
                JSONArray entries = configJson.optJSONArray(StringDecoder.decode("", ""));
                if (entries != null && configJson.length() > 0) {
                    List units = new ArrayList();
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.optJSONObject(i);
                        String unitType = entry.optString(StringDecoder.decode("", ""));
                        int limit = entry.optInt(StringDecoder.decode("", ""));
                        if (StringDecoder.decode("", "").equals(unitType)) {
                            BannerAdUnit adUnit = findInterstitialAd();
                            if (adUnit == null) {
                                adUnit = new ActivityTrack(StringDecoder.decode("", ""));
                                adUnit.setListener(listener);
                            }
                            adUnit.setLimit(limit);
                            units.add(adUnit);
                        } else {
                            StringDecoder.decode("", "").equals(unitType);
                        }
                    }
                    // Existing interstitial units stay when no entry matched.
                    if (units.size() > 0) {
                        interstitialAds.clear();
                        interstitialAds.addAll(units);
                    }
                }
            }
            // Units are reset only while the app is in the foreground.
            if (AppState.isForeground() && interstitialAds.size() > 0) {
                for (BannerAdUnit it : interstitialAds) {
                    it.reset();
                }
            }
            // The flag is set only after the whole parse succeeds.
            handledKeys.put(StringDecoder.decode("", ""), Boolean.TRUE);
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }

    @Override
    public void setConfig(String config) {
        try {
            // If the JSON is invalid, the empty catch leaves enabled at its previous value and
            // applyConfig is not called.
            JSONObject configJson = new JSONObject(config);
            // optInt returns 0 when the field is missing or not numeric, so such configs enable
            // display. For example, a value of 1 disables it and skips applyConfig.
            enabled = configJson.optInt(StringDecoder.decode("", "")) == 0;
            if (enabled) {
                applyConfig(configJson);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean hasReadyAd() {
        // Ignores appOpenAds and apsAdUnit, so it is true only when a rewarded or interstitial
        // unit is ready.
        return hasReadyRewardedAd() || hasReadyInterstitialAd();
    }
}
