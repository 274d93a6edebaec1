/*
 * Holds one placement id, fixed by the constructor; the getter returns it exactly as given, null
 * included.
 */
package ads;

/**
 * A placement the mediation SDK hands to the adapter for initialising and loading.
 */
public class PlacementInfo {
    private final String placementId;

    public PlacementInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
