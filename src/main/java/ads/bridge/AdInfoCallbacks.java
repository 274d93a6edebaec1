/*
 * Static hook receiving a k2_2 unit and its ad info; its body does nothing.
 */
package ads.bridge;

import com.ironsource.k2_2;
import com.unity3d.mediation.LevelPlayAdInfo;

import org.jetbrains.annotations.NotNull;

public final class AdInfoCallbacks {
    public static void onAdInfo(k2_2 unit, @NotNull LevelPlayAdInfo adInfo) {}
}
