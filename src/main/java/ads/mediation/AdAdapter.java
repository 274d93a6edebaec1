/*
 * Contract each ad network adapter fulfils. initialize with placements, loadAd per placement and
 * setConsent each take a CompletionHandler, while the banner, interstitial and rewarded calls each
 * take their own listener type. showAd needs an Activity and names the ad by placement, which
 * BaseAdAdapter uses as its lookup key.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import ads.AdRequestInfo;
import ads.PlacementInfo;

import delegate.CompletionHandler;

import java.util.List;

public interface AdAdapter {
    void initialize(Context context, List<PlacementInfo> placements, CompletionHandler completionHandler);
    void loadAd(Context context, String adString, PlacementInfo placement,
                CompletionHandler completionHandler);
    void setConsent(Context context, boolean consent,
                    CompletionHandler completionHandler);
    void loadBannerAd (
            Context context,
            RelativeLayout containerView,
            AdRequestInfo adRequestInfo,
            int heightPx,
            int bannerHeightPx,
            BannerAdListener listener);

    void showAd (
            Activity activity,
            String adString,
            String placement);

    void showInterstitial (
            Context context,
            AdRequestInfo adRequestInfo,
            InterstitialAdListener listener);

    void showRewardedAd (
            Context context,
            AdRequestInfo adRequestInfo,
            RewardedAdListener listener);

}
