// Stand-in for the AppLovin MAX SDK's MaxAppOpenAd (behaviour in StandInFullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends StandInFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
