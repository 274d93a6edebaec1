/*
 * Ties a FullscreenAdUnit to AnalyticsManager by registering its internalListener as the fifth
 * listener, and takes its key and preference key from StringDecoder.
 */
package app.bridge;

import analytics.AnalyticsManager;

import app.ads.FullscreenAdUnit;

import strings.StringDecoder;

public class PrimaryTrack extends FullscreenAdUnit {

    public PrimaryTrack(String placementId) {
        super(placementId);
        AnalyticsManager.getInstance().setFifthListener(internalListener);
    }


    @Override
    public String getKey() {
        return StringDecoder.decode("", "");
    }


    @Override
    public String getPrefKey() {
        // Appends getName() to the decoded prefix, so each unit name gets its own preference
        // entry.
        return StringDecoder.decode("", "") + getName();
    }

}
