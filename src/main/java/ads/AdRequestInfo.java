/*
 * Holds a placement id and an ad string, both set once in the constructor and read through
 * getters. Neither value is checked for null.
 */
package ads;

/**
 * One ad request: the placement it is for and the ad string it was loaded with.
 */
public class AdRequestInfo {
    private final String placementId;
    private final String adString;

    public AdRequestInfo(String placementId, String adString) {
        this.placementId = placementId;
        this.adString = adString;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdString() {
        return adString;
    }
}
