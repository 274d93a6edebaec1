/*
 * Static reward hook receiving a dl_2 unit, the earned LevelPlayReward and its ad info; its body
 * does nothing.
 */
package ads.bridge;

import com.ironsource.dl_2;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import org.jetbrains.annotations.NotNull;

public final class RewardCallbacks {
    public static void onReward(dl_2 unit, @NotNull LevelPlayReward reward, @NotNull LevelPlayAdInfo adInfo) {}
}
