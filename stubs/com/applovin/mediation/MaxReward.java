// Stand-in for the AppLovin MAX SDK's MaxReward: handed with onUserRewarded; the app reads none of it.
package com.applovin.mediation;

public class MaxReward {
}
