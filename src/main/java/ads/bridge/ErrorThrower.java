package ads.bridge;

import com.ironsource.hv;
import com.ironsource.kr;
import com.ironsource.mediationsdk.logger.IronSourceError;

import cp.a_2;

import org.jetbrains.annotations.NotNull;

public final class ErrorThrower {
    public static void throwIfFailed(hv defaultSource, boolean condition, @NotNull a_2 lazyError) {
        if (!condition) {
            // The supplier runs only on failure, so a passing check never builds an error.
            IronSourceError error = (IronSourceError) lazyError.invoke();
            throw new kr(error);
        }
    }
}
