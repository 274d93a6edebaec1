// Stand-in for the Unity LevelPlay SDK's LevelPlayAdInfo; the app only passes it through.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
