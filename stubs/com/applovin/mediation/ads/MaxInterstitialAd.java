// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (behaviour in StandInFullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxInterstitialAd extends StandInFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
