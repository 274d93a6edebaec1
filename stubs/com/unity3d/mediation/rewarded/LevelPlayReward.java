// Stand-in for the Unity LevelPlay SDK's LevelPlayReward; the app only passes it through.
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {
}
