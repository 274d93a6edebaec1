/*
 * Fits an AppLovin MAX interstitial into RewardedAdBase's load and show flow. loadAd creates the
 * ad object and wires the base class's listeners to it. onStart shows the ad when MAX reports it
 * ready, and otherwise asks the base to load again. reset requests a fresh load from MAX. Every
 * method first checks that the ad object exists; onStart and reset also check that the AppLovin
 * SDK is initialized.
 */
package interstitial;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import analytics.EventListener;
import app.ads2.RewardedAdBase;
import app.core.AppContext;

// The MAX interstitial of the ads module: created on attach, loaded by RewardedAdBase, shown on start.
public class MaxAdapter extends RewardedAdBase {

    private MaxInterstitialAd interstitialAd;

    public MaxAdapter(String eventName, String adUnitId, String publisherId, String dtbSlotId,
                      EventListener listener) {
        super(eventName, adUnitId, publisherId, dtbSlotId, listener);
    }

    private static boolean isSdkInitialized() {
        return AppLovinSdk.getInstance(AppContext.getInstance().getAppContext()).isInitialized();
    }

    @Override
    protected void loadAd() {
        // Each call builds a new MaxInterstitialAd that replaces the previous one; the MAX load
        // itself is requested in reset.
        interstitialAd = new MaxInterstitialAd(adUnitId, AppContext.getInstance().getAppContext());
        interstitialAd.setListener(rewardedListener);
        interstitialAd.setRevenueListener(revenueListener);
    }

    @Override
    protected void onStart(Activity activity) {
        // Returns silently if loadAd has not run yet or the SDK is not initialized.
        if (interstitialAd == null || !isSdkInitialized()) {
            return;
        }
        if (interstitialAd.isReady()) {
            if (adListener != null) {
                // The start event goes to the listener before showAd is called.
                adListener.onAdShowStarted(eventFor(loadedAd));
            }
            interstitialAd.showAd();
        } else {
            load();
        }
    }

    @Override
    protected void setLocalExtraParameter(String key, Object response) {
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter(key, response);
        }
    }

    @Override
    public void reset() {
        // Requests a load only when the ad has not been shown and is not already ready, so a ready
        // ad is never reloaded.
        if (interstitialAd != null && isSdkInitialized() && !shown && !interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }
}
