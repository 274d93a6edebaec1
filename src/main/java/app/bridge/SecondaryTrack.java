/*
 * Ties a FullscreenAdUnit to AnalyticsManager by registering its internalListener as the fourth
 * listener, and takes its key and preference key from StringDecoder.
 */
package app.bridge;

import analytics.AnalyticsManager;

import app.ads.FullscreenAdUnit;

import strings.StringDecoder;

public class SecondaryTrack extends FullscreenAdUnit {

    public SecondaryTrack(String placementId) {
        super(placementId);
        AnalyticsManager.getInstance().setFourthListener(internalListener);
    }


    @Override
    public String getKey() {
        return StringDecoder.decode("", "");
    }


    @Override
    public String getPrefKey() {
        // The decoded prefix is followed by getName(), so units with different names store their
        // preferences under separate keys.
        return StringDecoder.decode("", "") + getName();
    }

}
