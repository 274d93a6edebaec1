/*
 * Keeps a map of ad adapters keyed by ad unit ID and sends show, readiness and APS requests to the
 * first adapter of the matching class found in that map. restoreState reads an SDK key and policy
 * links from a Bundle and sets up AppLovin settings. It then builds the adapters from a config map
 * through createAdapters and starts SDK initialization. When initialization completes, the
 * mediated networks are reported and the InitCallback fires. attach hands the Activity to every
 * adapter, and refresh sets the SDK user identifier from a stored timestamp, re-posting a task on
 * the main handler while none is stored.
 */
package app.ads2;

import analytics.BaseModule;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import appopen.AppOpenAdWrapper;

import bidding.ApsBiddingAdapter;

import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxSegment;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

import app.core.AppContext;
import app.core.AppHelper;
import app.device.DeviceUtils;
import app.device.Logger;
import app.analytics.EventBatcher;
import interstitial.MaxAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rewarded.MaxRewardAdapter;
import segments.SegmentBuilder;
import strings.StringDecoder;
import app.analytics2.AnalyticsTracker;

public class AdsManager extends BaseModule {
    /**
     * Keyed by ad unit ID, so if two adapter types are given the same ID, the one put later in
     * createAdapters replaces the earlier one. HashMap iteration order is unspecified, so when
     * several adapters of one class are present, which one the lookup loops pick is not fixed.
     */
    private final Map<String, RewardedAdBase> adapters = new HashMap<>();
    /**
     * Set through setInitCallback and read only when SDK initialization completes; null means no
     * notification is sent.
     */
    private InitCallback initCallback;

    /**
     * Sends one tracking event per non-null mediated network, carrying its name and SDK version. A
     * failure while building or tracking one event is swallowed, so the remaining networks are
     * still reported. Called once SDK initialization completes.
     */
    private static void reportMediatedNetworks(Context context) {
        List<MaxMediatedNetworkInfo> networks = AppLovinSdk.getInstance(context)
                .getAvailableMediatedNetworks();
        if (!networks.isEmpty()) {
            for (int i = 0; i < networks.size(); i++) {
                MaxMediatedNetworkInfo info = networks.get(i);
                if (info != null) {
                    try {
                        JSONObject payload = new JSONObject();
                        payload.put(StringDecoder.decode("", ""), info.getName());
                        payload.put(StringDecoder.decode("", ""), info.getSdkVersion());
                        EventBatcher.getInstance().track(StringDecoder.decode("", ""), payload);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Calls load() on every non-null adapter; RewardedAdBase.load returns early for an adapter
     * that has no Activity yet, so this only has effect after attach.
     */
    private void loadAllAdapters() {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter != null) {
                adapter.load();
            }
        }
    }

    /**
     * Refreshes the first ApsBiddingAdapter whose isRewarded() matches type: 1 selects a rewarded
     * one, 0 a non-rewarded one, and any other value refreshes nothing. Null and non-APS entries
     * are skipped, since instanceof is false for null.
     */
    @Override
    public void loadApsAd(int type) {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (!(adapter instanceof ApsBiddingAdapter)) {
                continue;
            }
            ApsBiddingAdapter aps = (ApsBiddingAdapter) adapter;
            if (type == 1 && aps.isRewarded()) {
                aps.refresh();
                break;
            }
            if (type == 0 && !aps.isRewarded()) {
                aps.refresh();
                break;
            }
        }
    }

    /**
     * Gives each adapter the Activity first, because RewardedAdBase.load does nothing while its
     * activity is null; loading every adapter here happens only if the SDK is already initialized.
     */
    @Override
    public void attach(Activity activity) {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter != null) {
                adapter.attach(activity);
            }
        }
        if (AppLovinSdk.getInstance(AppContext.getInstance().getAppContext()).isInitialized()) {
            loadAllAdapters();
        }
    }

    /**
     * Uses the same type selection as loadApsAd (1 rewarded, 0 not rewarded) and forwards the
     * Activity and both codes to the chosen adapter's show.
     */
    @Override
    public void showApsAd(Activity activity, int type, int requestCode, int resultCode) {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (!(adapter instanceof ApsBiddingAdapter)) {
                continue;
            }
            ApsBiddingAdapter aps = (ApsBiddingAdapter) adapter;
            if (type == 1 && aps.isRewarded()) {
                aps.show(activity, requestCode, resultCode);
                break;
            }
            if (type == 0 && !aps.isRewarded()) {
                aps.show(activity, requestCode, resultCode);
                break;
            }
        }
    }

    /**
     * Starts the first MaxRewardAdapter found with the given placement; when the map holds none,
     * nothing is shown.
     */
    @Override
    public void showRewarded(Activity activity, String placement) {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter == null || !(adapter instanceof MaxRewardAdapter)) {
                continue;
            }
            adapter.start(activity, placement);
            break;
        }
    }

    /**
     * Returns without creating adapters or initializing the SDK for a null or empty Bundle or an
     * empty SDK key. Otherwise the steps run in order: build the init configuration, apply
     * settings and the user identifier, create the adapters, then start initialization.
     */
    @Override
    public void restoreState(Bundle bundle, Map<String, String> configs) {
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        String sdkKey = bundle.getString(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(sdkKey)) {
            return;
        }

        Context context = AppContext.getInstance().getAppContext();
        // The configuration carries the SDK key, a mediation provider name and one segment with
        // key 849 and values 1 and 3.
        AppLovinSdkInitializationConfiguration initConfig =
                AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
                        .setMediationProvider(StringDecoder.decode("", ""))
                        .setSegmentCollection(
                                SegmentBuilder.create()
                                        .addSegment(new MaxSegment(849,
                                                Arrays.asList(1, 3)))
                                        .build())
                        .build();

        AppLovinSdkSettings settings = AppLovinSdk.getInstance(context).getSettings();
        // Sets the user identifier now if a stored timestamp exists, otherwise schedules retries;
        // either way this happens before initialize is called.
        refresh();
        if (AppHelper.isDebuggable()) {
            settings.setVerboseLogging(true);
        }
        // Turns on the terms and privacy policy flow; each of the two links below is set only when
        // the Bundle holds a non-empty value for it.
        settings.getTermsAndPrivacyPolicyFlowSettings().setEnabled(true);

        String privacyUrl = bundle.getString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(privacyUrl)) {
            settings.getTermsAndPrivacyPolicyFlowSettings()
                    .setPrivacyPolicyUri(Uri.parse(privacyUrl));
        }
        String termsUrl = bundle.getString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(termsUrl)) {
            settings.getTermsAndPrivacyPolicyFlowSettings()
                    .setTermsOfServiceUri(Uri.parse(termsUrl));
        }

        // Adapters are created before initialization starts, so a later attach finds them in the
        // map; a null or empty configs leaves the map unchanged.
        createAdapters(configs);
        AnalyticsTracker.getInstance().trackStringPair(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        // On completion this logs, reports the mediated networks and then notifies initCallback,
        // in that order.
        AppLovinSdk.getInstance(context).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration config) {
                AnalyticsTracker.getInstance().trackStringPair(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                Logger.verbose(getLogTag(), StringDecoder.decode("", ""));
                reportMediatedNetworks(context);
                if (initCallback != null) {
                    initCallback.onInitialized();
                }
            }
        });
    }

    /**
     * Passes the same JSON array to setNetworkFilter on every AppOpenAdWrapper in the map.
     */
    @Override
    public void applyConfig(JSONArray config) {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter instanceof AppOpenAdWrapper) {
                ((AppOpenAdWrapper) adapter).setNetworkFilter(config);
            }
        }
    }

    /**
     * Returns the readiness of the first MaxRewardAdapter found, or false when the map holds none.
     */
    @Override
    public boolean isRewardedReady() {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter != null && adapter instanceof MaxRewardAdapter) {
                return adapter.isReady();
            }
        }
        return false;
    }

    // Retries every 2 seconds, at most 30 times, until a stored id is available
    @Override
    public void refresh() {
        // refreshAttempts counts calls since the last success. A stored value other than -1 resets
        // the count to 0 and becomes the user identifier as a decimal string. While the stored
        // value is -1, finishTask is posted to run 2000 ms later as long as fewer than 30 attempts
        // have been counted; on the 30th failing call the counter reaches 30 and nothing more is
        // posted.
        refreshAttempts++;
        AppLovinSdkSettings settings = AppLovinSdk.getInstance(
                AppContext.getInstance().getAppContext()).getSettings();
        long stored = DeviceUtils.getStoredTimestamp();
        if (stored != -1) {
            refreshAttempts = 0;
            settings.setUserIdentifier(String.valueOf(stored));
        } else {
            if (refreshAttempts < 30) {
                AppHelper.getMainHandler().postDelayed(finishTask, 2000);
            }
        }
    }

    /**
     * Starts the first MaxAdapter found with the placement; nothing happens when none is present.
     */
    @Override
    public void showInterstitial(Activity activity, String placement) {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter == null || !(adapter instanceof MaxAdapter)) {
                continue;
            }
            adapter.start(activity, placement);
            break;
        }
    }

    /**
     * Same lookup as showInterstitial, for the first AppOpenAdWrapper.
     */
    @Override
    public void showAppOpen(Activity activity, String placement) {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter == null || !(adapter instanceof AppOpenAdWrapper)) {
                continue;
            }
            adapter.start(activity, placement);
            break;
        }
    }

    /**
     * False when no AppOpenAdWrapper is present, otherwise the first one's isReady().
     */
    @Override
    public boolean isAppOpenReady() {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter == null || !(adapter instanceof AppOpenAdWrapper)) {
                continue;
            }
            return adapter.isReady();
        }
        return false;
    }

    /**
     * False when no MaxAdapter is present, otherwise the first one's isReady().
     */
    @Override
    public boolean isInterstitialReady() {
        for (String key : adapters.keySet()) {
            RewardedAdBase adapter = adapters.get(key);
            if (adapter == null || !(adapter instanceof MaxAdapter)) {
                continue;
            }
            return adapter.isReady();
        }
        return false;
    }

    /**
     * Must be set before SDK initialization completes for the completion to be delivered.
     */
    public void setInitCallback(InitCallback callback) {
        this.initCallback = callback;
    }

    /**
     * Reads nine IDs from the map and creates an adapter for each of five kinds whose ID is
     * non-empty: interstitial, rewarded, app-open and two APS bidding adapters. Existing entries
     * are not cleared, so a second call adds to, or replaces by key, what an earlier call built.
     * Interstitial and rewarded share the APS publisher ID but take different fallback IDs.
     */
    public void createAdapters(Map<String, String> adUnits) {
        if (adUnits == null || adUnits.isEmpty()) {
            return;
        }
        String interstitialId = adUnits.get(StringDecoder.decode("", ""));
        String rewardId = adUnits.get(StringDecoder.decode("", ""));
        String appOpenId = adUnits.get(StringDecoder.decode("", ""));
        String apsInterstitialId = adUnits.get(StringDecoder.decode("", ""));
        String apsRewardedId = adUnits.get(StringDecoder.decode("", ""));
        String apsPublisherId = adUnits.get(StringDecoder.decode("", ""));
        String apsFallbackId = adUnits.get(StringDecoder.decode("", ""));
        String apsRewardFallbackId = adUnits.get(StringDecoder.decode("", ""));
        String apsDtbSlotId = adUnits.get(StringDecoder.decode("", ""));

        if (!TextUtils.isEmpty(interstitialId)) {
            adapters.put(interstitialId, new MaxAdapter(
                    StringDecoder.decode("", ""),
                    interstitialId,
                    apsPublisherId,
                    apsFallbackId,
                    dispatcher));
        }
        if (!TextUtils.isEmpty(rewardId)) {
            adapters.put(rewardId, new MaxRewardAdapter(
                    StringDecoder.decode("", ""),
                    rewardId,
                    apsPublisherId,
                    apsRewardFallbackId,
                    dispatcher));
        }
        // The app-open adapter gets null publisher and slot IDs, so the base isConfigured check is
        // false for it.
        if (!TextUtils.isEmpty(appOpenId)) {
            adapters.put(appOpenId, new AppOpenAdWrapper(
                    StringDecoder.decode("", ""),
                    appOpenId,
                    null,
                    null,
                    dispatcher));
        }
        // Both APS adapters share the publisher and slot IDs; only the last argument differs,
        // false here and true for the rewarded one below.
        if (!TextUtils.isEmpty(apsInterstitialId)) {
            adapters.put(apsInterstitialId, new ApsBiddingAdapter(
                    StringDecoder.decode("", ""),
                    apsInterstitialId,
                    apsPublisherId,
                    apsDtbSlotId,
                    dispatcher,
                    false));
        }
        if (!TextUtils.isEmpty(apsRewardedId)) {
            adapters.put(apsRewardedId, new ApsBiddingAdapter(
                    StringDecoder.decode("", ""),
                    apsRewardedId,
                    apsPublisherId,
                    apsDtbSlotId,
                    dispatcher,
                    true));
        }
    }

    /**
     * Notified once the AppLovin SDK finishes initializing, after the mediated networks are
     * reported.
     */
    public interface InitCallback {
        void onInitialized();
    }
}
