/*
 * Wraps one MAX ad, rewarded or interstitial as fixed by the constructor, on top of the load flow
 * in RewardedAdBase. loadAd creates the MAX object and connects the base class's listeners to it.
 * setLocalExtraParameter passes values to whichever objects exist. reset and onStart start MAX
 * loads and shows, but only once the AppLovin SDK reports that it is initialized.
 */
package bidding;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import analytics.EventListener;
import app.ads2.RewardedAdBase;
import app.core.AppContext;

// A MAX interstitial (rewarded == false) or rewarded ad whose loads carry the APS bid (RewardedAdBase.load).
// The module selects it by isRewarded(): refresh() loads it, show(...) shows it.
public class ApsBiddingAdapter extends RewardedAdBase {

    private final boolean rewarded;
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;

    public ApsBiddingAdapter(String eventName, String adUnitId, String publisherId, String dtbSlotId,
                             EventListener listener, boolean rewarded) {
        super(eventName, adUnitId, publisherId, dtbSlotId, listener);
        this.rewarded = rewarded;
    }

    private static boolean isSdkInitialized() {
        return AppLovinSdk.getInstance(AppContext.getInstance().getAppContext()).isInitialized();
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void refresh() {
        load();
    }

    /**
     * requestCode and resultCode are ignored; the show goes through onStart.
     */
    public void show(Activity activity, int requestCode, int resultCode) {
        onStart(activity);
    }

    @Override
    protected void loadAd() {
        // Both ad types share the base class's rewardedListener and revenueListener, and the
        // interstitial object is replaced by a new one every time loadAd runs.
        if (rewarded) {
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, AppContext.getInstance().getAppContext());
            rewardedAd.setListener(rewardedListener);
            rewardedAd.setRevenueListener(revenueListener);
        } else {
            interstitialAd = new MaxInterstitialAd(adUnitId, AppContext.getInstance().getAppContext());
            interstitialAd.setListener(rewardedListener);
            interstitialAd.setRevenueListener(revenueListener);
        }
    }

    @Override
    protected void onStart(Activity activity) {
        // If the SDK is not initialized, the call does nothing, not even a load.
        if (!isSdkInitialized()) {
            return;
        }
        // Reports the show start with the loaded ad's record before showing. If nothing is ready,
        // it loads instead, so a later call can show.
        if (isReady()) {
            if (adListener != null) {
                adListener.onAdShowStarted(eventFor(loadedAd));
            }
            if (rewarded) {
                rewardedAd.showAd();
            } else {
                interstitialAd.showAd();
            }
        } else {
            load();
        }
    }

    @Override
    protected void setLocalExtraParameter(String key, Object response) {
        // Sets the value on each object that exists, so before loadAd has run the value is
        // dropped.
        if (rewardedAd != null) {
            rewardedAd.setLocalExtraParameter(key, response);
        }
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter(key, response);
        }
    }

    @Override
    public void reset() {
        // Skips the reload when the SDK is not initialized, when the base flag says the ad was
        // shown, or when an ad is already ready.
        if (!isSdkInitialized() || shown || isReady()) {
            return;
        }
        // Only loads objects that loadAd has already created; before the first loadAd both are
        // null and reset does nothing.
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        // False until loadAd has created the object for this adapter's type.
        return rewarded ? rewardedAd != null && rewardedAd.isReady()
                : interstitialAd != null && interstitialAd.isReady();
    }
}
