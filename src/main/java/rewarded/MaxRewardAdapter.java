/*
 * Fits an AppLovin MAX rewarded ad into RewardedAdBase's load and show flow. loadAd obtains the ad
 * through MaxRewardedAd.getInstance and wires the base class's listeners to it. onStart shows a
 * ready ad, and otherwise asks the base to load again. reset asks MAX to load only while the ad is
 * unshown and not ready. Each method is a no-op until loadAd has run.
 */
package rewarded;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import analytics.EventListener;
import app.ads2.RewardedAdBase;
import app.core.AppContext;

// The MAX rewarded ad of the ads module: created on attach, loaded by RewardedAdBase, shown on start.
public class MaxRewardAdapter extends RewardedAdBase {

    private MaxRewardedAd rewardedAd;

    public MaxRewardAdapter(String eventName, String adUnitId, String publisherId, String dtbSlotId,
                      EventListener listener) {
        super(eventName, adUnitId, publisherId, dtbSlotId, listener);
    }

    private static boolean isSdkInitialized() {
        return AppLovinSdk.getInstance(AppContext.getInstance().getAppContext()).isInitialized();
    }

    @Override
    protected void loadAd() {
        // Listeners are set again on every call, so the ad reports to the current base-class
        // listeners.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, AppContext.getInstance().getAppContext());
        rewardedAd.setListener(rewardedListener);
        rewardedAd.setRevenueListener(revenueListener);
    }

    @Override
    protected void onStart(Activity activity) {
        // Does nothing if loadAd has not run or the AppLovin SDK is not initialized yet.
        if (rewardedAd == null || !isSdkInitialized()) {
            return;
        }
        if (rewardedAd.isReady()) {
            if (adListener != null) {
                // The start event is reported before showAd is called.
                adListener.onAdShowStarted(eventFor(loadedAd));
            }
            rewardedAd.showAd();
        } else {
            // When the ad is not ready, the base class is asked to load again instead of showing;
            // this start does not retry the show.
            load();
        }
    }

    @Override
    protected void setLocalExtraParameter(String key, Object response) {
        if (rewardedAd != null) {
            rewardedAd.setLocalExtraParameter(key, response);
        }
    }

    @Override
    public void reset() {
        // Skipped once the ad has been shown, or while one is already ready, so a loaded ad is not
        // requested twice.
        if (rewardedAd != null && isSdkInitialized() && !shown && !rewardedAd.isReady()) {
            rewardedAd.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }
}
