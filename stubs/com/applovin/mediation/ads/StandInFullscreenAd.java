// Stand-in for the AppLovin MAX SDK's full-screen ads (the shared part of MaxInterstitialAd, MaxRewardedAd and
// MaxAppOpenAd). No real ads: a test or run sets up the fill with fill(...) or noFill(...); a load asked for
// reports that fill to the listener (on the main thread); showAd() delivers display, revenue, click (if set up),
// reward (rewarded ads) and hide.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public abstract class StandInFullscreenAd {
    private static String networkName;
    private static String placement;
    private static double revenue;
    private static MaxError loadError;
    private static boolean clickOnShow;

    private final String adUnitId;
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    protected StandInFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads from now on fill with this network, placement and revenue.
    public static synchronized void fill(String network, String adPlacement, double adRevenue) {
        networkName = network;
        placement = adPlacement;
        revenue = adRevenue;
        loadError = null;
    }

    // Loads from now on fail with this error.
    public static synchronized void noFill(MaxError error) {
        loadError = error;
        networkName = null;
    }

    public static synchronized void setClickOnShow(boolean click) {
        clickOnShow = click;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public Object getLocalExtraParameter(String key) {
        return localExtraParameters.get(key);
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void loadAd() {
        final MaxError error;
        final MaxAd ad;
        // With neither fill nor noFill set up, this stub sends no callback at all, whereas the
        // real SDK always ends a load with onAdLoaded or onAdLoadFailed.
        synchronized (StandInFullscreenAd.class) {
            error = loadError;
            ad = networkName != null ? new MaxAd(adUnitId, networkName, placement, revenue) : null;
        }
        if (error == null && ad == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    loadedAd = ad;
                }
                if (listener == null) {
                    return;
                }
                if (ad != null) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }
        });
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null || listener == null) {
            return;
        }
        loadedAd = null;
        listener.onAdDisplayed(ad);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        if (clickOnShow) {
            listener.onAdClicked(ad);
        }
        if (listener instanceof MaxRewardedAdListener && this instanceof MaxRewardedAd) {
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
        }
        listener.onAdHidden(ad);
    }
}
