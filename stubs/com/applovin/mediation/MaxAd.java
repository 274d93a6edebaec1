// Stand-in for the AppLovin MAX SDK's MaxAd: the loaded ad, with what the stand-in's fill was set up with.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final String placement;
    private final double revenue;

    public MaxAd(String adUnitId, String networkName, String placement, double revenue) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.placement = placement;
        this.revenue = revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    // The stand-in has one placement per fill: the network's placement is the one set up.
    public String getNetworkPlacement() {
        return placement;
    }

    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }
}
