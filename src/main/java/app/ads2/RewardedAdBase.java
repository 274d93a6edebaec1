/*
 * Base for the ad adapters: holds the ad unit and APS bidding IDs and turns AppLovin MAX
 * rewarded-ad and revenue callbacks into EventData events for an EventListener. attach stores the
 * Activity and calls the subclass loadAd. load may first make one APS bid request, passes its
 * result to setLocalExtraParameter, and then runs reset followed by a load-start event. Load
 * failures schedule reset with exponential backoff, and hiding an ad triggers a reset and a new
 * load-start event. Subclasses supply loadAd, setLocalExtraParameter, reset, isReady and
 * optionally onStart.
 */
package app.ads2;

import analytics.EventData;
import analytics.EventListener;

import android.app.Activity;
import android.text.TextUtils;

import com.amazon.aps.ads.model.ApsAdNetwork;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.core.AppContext;
import app.core.AppHelper;
import app.device.DeviceUtils;
import strings.StringDecoder;

public abstract class RewardedAdBase {
    protected String eventName;
    protected String adUnitId;
    protected String publisherId;
    protected String dtbSlotId;
    protected EventListener adListener;
    protected Activity activity;
    /**
     * Set on a successful load and cleared on display, hide, display failure and load failure.
     */
    protected MaxAd loadedAd;
    /**
     * True from onAdDisplayed until onAdHidden.
     */
    protected boolean shown = false;
    /**
     * Starts true and is cleared just before the APS request is sent, so each instance makes at
     * most one bid request.
     */
    protected boolean bidPending = true;
    protected String placementName;
    /**
     * Backoff exponent for scheduleRetry; set back to 0 after an ad is hidden or fails to display.
     */
    protected int retryAttempt;

    protected final MaxAdRevenueListener revenueListener = new MaxAdRevenueListener() {
        @Override
        public void onAdRevenuePaid(MaxAd ad) {
            if (adListener != null) {
                adListener.onAdRevenuePaid(eventFor(ad));
            }
        }
    };

    protected final MaxRewardedAdListener rewardedListener = new MaxRewardedAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            loadedAd = ad;
            if (adListener != null) {
                adListener.onAdLoaded(eventFor(ad));
            }
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            if (adListener != null) {
                adListener.onUserRewarded(eventFor(ad));
            }
        }

        // Clears the loaded ad, reports the error code and message under eventName, then schedules
        // a retry; error is dereferenced here.
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            loadedAd = null;
            if (adListener != null) {
                adListener.onAdLoadFailed(eventName, error.getCode(), error.getMessage());
            }
            scheduleRetry();
        }

        // Sends no listener event; the adapter is reset directly and the backoff starts over, but
        // unlike onAdHidden no load-start event follows.
        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            reset();
            retryAttempt = 0;
            loadedAd = null;
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            shown = true;
            loadedAd = null;
            if (adListener != null) {
                adListener.onAdDisplayed(eventFor(ad));
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // State is cleared before the listener is notified, and resetAndLoad runs last.
            shown = false;
            retryAttempt = 0;
            loadedAd = null;
            if (adListener != null) {
                adListener.onAdHidden(eventFor(ad));
            }
            resetAndLoad();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (adListener != null) {
                adListener.onAdClicked(eventFor(ad));
            }
        }
    };

    /**
     * Posted by scheduleRetry; it calls only reset(), leaving what follows to the subclass.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public RewardedAdBase(String eventName, String adUnitId, String publisherId,
                          String dtbSlotId, EventListener listener) {
        this.eventName = eventName;
        this.adUnitId = adUnitId;
        this.publisherId = publisherId;
        this.dtbSlotId = dtbSlotId;
        this.adListener = listener;
    }

    private void resetAndLoad() {
        reset();
        notifyLoadStart();
    }

    /**
     * True only when DeviceUtils.isEmulatorBrand() holds and both publisherId and dtbSlotId are
     * non-empty.
     */
    protected boolean isConfigured() {
        return DeviceUtils.isEmulatorBrand()
                && !TextUtils.isEmpty(publisherId)
                && !TextUtils.isEmpty(dtbSlotId);
    }

    private void notifyLoadStart() {
        if (adListener != null) {
            adListener.onAdLoadStarted(buildEventData(null, true));
        }
    }

    protected EventData eventFor(MaxAd ad) {
        return buildEventData(ad, false);
    }

    /**
     * The ad unit ID comes from the ad when one is given, else from the configured adUnitId.
     * Network placement, network name, revenue and placement are added only for a non-null ad
     * outside a load-start. For example, notifyLoadStart passes null and true, which yields only
     * the name, type, placement label, referrer and configured ad unit.
     */
    protected EventData buildEventData(MaxAd ad, boolean forLoadStart) {
        EventData event = new EventData(eventName);
        event.setType(StringDecoder.decode("", ""));
        event.setLabel(placementName);
        event.setReferrer(StringDecoder.decode("", ""));
        event.setAdUnitId(ad != null ? ad.getAdUnitId() : adUnitId);
        if (!forLoadStart && ad != null) {
            event.setNetworkPlacement(ad.getNetworkPlacement());
            event.setNetworkName(ad.getNetworkName());
            event.setRevenue(ad.getRevenue());
            event.setPlacement(ad.getPlacement());
        }
        return event;
    }

    protected void onStart(Activity activity) {
    }

    /**
     * Stores the placement before onStart, so events built afterwards carry it as their label.
     */
    public void start(Activity activity, String placement) {
        this.placementName = placement;
        onStart(activity);
    }

    // Exponential backoff, the exponent capped at 8
    protected void scheduleRetry() {
        // Worked values: attempt 0 waits 1000 ms and attempt 3 waits 8000 ms. Any attempt above 8
        // is clamped to 8, giving at most 256000 ms; the counter then grows to 9 and is clamped
        // again on the next call.
        if (retryAttempt > 8) {
            retryAttempt = 8;
        }
        int delay = (int) Math.pow(2.0, retryAttempt) * 1000;
        AppHelper.getMainHandler().postDelayed(retryRunnable, delay);
        retryAttempt++;
    }

    protected abstract void loadAd();

    protected abstract void setLocalExtraParameter(String key, Object response);

    /**
     * Must run before load, which returns early while activity is null.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        loadAd();
    }

    public void load() {
        if (activity == null) {
            return;
        }
        // The bid request is sent at most once per instance and only when isConfigured holds;
        // every other call goes straight to resetAndLoad.
        if (bidPending && isConfigured() && DeviceUtils.isEmulatorBrand()) {
            bidPending = false;
            DTBAdRequest request = new DTBAdRequest(
                    AppContext.getInstance().getAppContext(),
                    new DTBAdNetworkInfo(ApsAdNetwork.MAX)
            );
            request.setSizes(new DTBAdSize.DTBInterstitialAdSize(dtbSlotId));
            // Both outcomes pass the response or error to the subclass under a key and then call
            // resetAndLoad, so loading continues whether or not the bid succeeded.
            request.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(AdError error) {
                    setLocalExtraParameter(StringDecoder.decode("", ""), error);
                    resetAndLoad();
                }

                @Override
                public void onSuccess(DTBAdResponse response) {
                    setLocalExtraParameter(StringDecoder.decode("", ""), response);
                    resetAndLoad();
                }
            });
        } else {
            resetAndLoad();
        }
    }

    public abstract void reset();

    public abstract boolean isReady();
}
