/*
 * Static waterfall hooks on a to_2 unit: one for an instance start, with a nullable adm and
 * publisher data, and one for completion, with all instances and the winner; both do nothing.
 */
package ads.bridge;

import com.ironsource.lk_2;
import com.ironsource.to_2;
import com.ironsource.y_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WaterfallCallbacks {
    public static void onInstanceStart(to_2 unit, @NotNull y_2 instance, @Nullable String adm, @NotNull lk_2 publisherDataHolder) {}

    public static void onWaterfallComplete(to_2 unit, @NotNull List waterfallInstances, @NotNull y_2 winnerInstance) {}
}
