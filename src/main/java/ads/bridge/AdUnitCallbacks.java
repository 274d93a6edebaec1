/*
 * Two static hooks on a j2_2 unit, one also receiving a q1_2 callback; neither does anything.
 */
package ads.bridge;

import com.ironsource.j2_2;
import com.ironsource.q1_2;

import org.jetbrains.annotations.NotNull;

public final class AdUnitCallbacks {
    public static void onAdUnitEvent(j2_2 unit) {}

    public static void onAdUnitEventWithCallback(j2_2 unit, @NotNull q1_2 adUnitCallback) {}
}
