/*
 * Two static show hooks on an ld_2 unit, one also given ad info; neither does anything.
 */
package ads.bridge;

import com.ironsource.ld_2;
import com.unity3d.mediation.LevelPlayAdInfo;

import org.jetbrains.annotations.NotNull;

public final class AdShowCallbacks {
    public static void onAdEvent(ld_2 unit) {}

    public static void onAdEventWithInfo(ld_2 unit, @NotNull LevelPlayAdInfo adInfo) {}
}
