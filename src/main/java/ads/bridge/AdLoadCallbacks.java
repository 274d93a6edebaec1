/*
 * Static load hook for a v0_2 loader, an mj instance and a parameter map; it does nothing.
 */
package ads.bridge;

import com.ironsource.mj;
import com.ironsource.v0_2;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class AdLoadCallbacks {
    public static void onAdLoad(v0_2 adLoader, @NotNull mj adInstance, @NotNull Map loadParams) {}
}
