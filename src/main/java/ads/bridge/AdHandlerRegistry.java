/*
 * Static hook taking a qe_2 registry and a non-null re_2 handler; calling it changes nothing.
 */
package ads.bridge;

import com.ironsource.qe_2;
import com.ironsource.re_2;

import org.jetbrains.annotations.NotNull;

public final class AdHandlerRegistry {
    public static void register(qe_2 registry, @NotNull re_2 handler) {}
}
