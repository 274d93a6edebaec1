/*
 * Wraps an AppLovin MAX app-open ad in the shared RewardedAdBase flow. loadAd builds the
 * MaxAppOpenAd and attaches the listener, whose callbacks update the inherited loadedAd, shown and
 * retryAttempt state and forward events to adListener. After an ad is hidden or fails to display,
 * reset asks for the next ad, but only when the SDK is initialized, nothing is showing and no ad
 * is ready. onStart, show and isReady either show or report a ready ad, or fall back to the
 * inherited load(). An optional network filter makes isReady refuse ads served by listed networks
 * and start a new load instead.
 */
package appopen;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import org.json.JSONArray;

import analytics.EventListener;
import app.ads2.RewardedAdBase;
import app.core.AppContext;

public class AppOpenAdWrapper extends RewardedAdBase {

  /**
   * Created by loadAd and null until then, so show, onStart and setLocalExtraParameter check for
   * null before using it.
   */
  private MaxAppOpenAd appOpenAd;
  /**
   * Network names to reject, matched case-insensitively. Null turns filtering off, and an empty
   * array lets every ad through.
   */
  private JSONArray networkFilter = null;

  private final MaxAdListener appOpenListener = new MaxAdListener() {
    @Override
    public void onAdClicked(MaxAd maxAd) {
      if (adListener != null) {
        adListener.onAdClicked(eventFor(maxAd));
      }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
      // A failed display drops the ad and at once asks for a fresh one through reset, with
      // retryAttempt set back to zero.
      loadedAd = null;
      reset();
      retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
      shown = true;
      // The displayed ad is used up, so loadedAd is cleared while shown stays true, and reset will
      // not load while shown is set.
      loadedAd = null;
      if (adListener != null) {
        adListener.onAdDisplayed(eventFor(maxAd));
      }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
      // shown must be cleared before reset runs, otherwise its !shown check would skip loading the
      // next ad.
      shown = false;
      retryAttempt = 0;
      loadedAd = null;
      reset();
      if (adListener != null) {
        adListener.onAdHidden(eventFor(maxAd));
      }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
      loadedAd = null;
      if (adListener != null) {
        adListener.onAdLoadFailed(eventName,
            maxError.getCode(), maxError.getMessage());
      }
          // Retry timing is left to the inherited scheduleRetry.
          scheduleRetry();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
      // Kept so isNetworkAllowed can read its network name and onStart can report it.
      loadedAd = maxAd;
      if (adListener != null) {
        adListener.onAdLoaded(eventFor(maxAd));
      }
    }
  };

  public AppOpenAdWrapper(String eventName, String adUnitId, String publisherId,
      String dtbSlotId, EventListener listener) {
    super(eventName, adUnitId, publisherId, dtbSlotId, listener);
  }

  // Returns false when the loaded ad comes from a network in the filter list.
  private boolean isNetworkAllowed() {
    if (loadedAd != null) {
      if (networkFilter != null && networkFilter.length() > 0) {
        for (int i = 0; i < networkFilter.length(); i++) {
          // A null network name never matches, so that ad is allowed. Example: with filter
          // ["NetA"] and network "neta", this returns false.
          if (loadedAd.getNetworkName() != null
              && loadedAd.getNetworkName().equalsIgnoreCase(networkFilter.optString(i))) {
            return false;
          }
        }
      }
    }
    return true;
  }

  private boolean canShow() {
    // With no filter, every ad may show. If the loaded ad is from a filtered network, a new load
    // starts and false is returned.
    if (networkFilter == null) {
      return true;
    }
    if (isNetworkAllowed()) {
      return true;
    } else {
      load();
      return false;
    }
  }

  public void show() {
    // Unlike onStart, this shows without sending onAdShowStarted and without checking the SDK
    // initialization.
    if (appOpenAd != null && appOpenAd.isReady()) {
      appOpenAd.showAd();
    } else {
      load();
    }
  }

  @Override
  public void reset() {
    // Nothing is loaded before the SDK is initialized.
    if (!AppLovinSdk
        .getInstance(AppContext.getInstance().getAppContext())
        .isInitialized()) {
      return;
    }
    // Loads only when nothing is on screen and no ad is waiting, so a ready ad is never replaced,
    // and reports the load start.
    if (!shown && !appOpenAd.isReady()) {
      appOpenAd.loadAd();
      EventListener listener = adListener;
      if (listener != null) {
        listener.onAdLoadStarted(buildEventData(null, true));
      }
    }
  }

  @Override
  protected void onStart(Activity activity) {
    // Acts only when the ad object exists and the SDK is initialized; otherwise the start is
    // ignored.
    if (appOpenAd != null
        && AppLovinSdk
        .getInstance(AppContext.getInstance().getAppContext())
        .isInitialized()) {
      if (appOpenAd.isReady()) {
        EventListener listener = adListener;
        if (listener != null) {
          // The show-start event goes out before showAd and uses the ad cached by onAdLoaded.
          listener.onAdShowStarted(eventFor(loadedAd));
        }
        appOpenAd.showAd();
      } else {
        load();
      }
    }
  }

  @Override
  protected void setLocalExtraParameter(String key, Object response) {
    if (appOpenAd != null) {
      appOpenAd.setLocalExtraParameter(key, response);
    }
  }

  @Override
  protected void loadAd() {
    // Each call builds a new MaxAppOpenAd that replaces any earlier one, which is why the
    // listeners are attached again here.
    appOpenAd = new MaxAppOpenAd(adUnitId, AppContext.getInstance().getAppContext());
    appOpenAd.setListener(appOpenListener);
    appOpenAd.setRevenueListener(revenueListener);
  }

  @Override
  public boolean isReady() {
    // A filtered ad reports not ready, and canShow has already started a reload.
    if (!canShow()) {
      return false;
    }
    boolean ready = false;
    if (appOpenAd != null && appOpenAd.isReady()) {
      ready = true;
    }
    // Not being ready also triggers load, so polling isReady keeps loading going.
    if (!ready) {
      load();
    }
    return ready;
  }

  public void setNetworkFilter(JSONArray array) {
    networkFilter = array;
  }
}
