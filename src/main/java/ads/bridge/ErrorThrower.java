/*
 * Throws a kr wrapping an IronSourceError when the condition is false; the error is built lazily,
 * so lazyError runs only on failure.
 */
package ads.bridge;

import com.ironsource.hv;
import com.ironsource.kr;
import com.ironsource.mediationsdk.logger.IronSourceError;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ErrorThrower {
    public static void throwIfFailed(hv defaultSource, boolean condition, @NotNull Function0 lazyError) {
        if (!condition) {
            IronSourceError error = (IronSourceError) lazyError.invoke();
            throw new kr(error);
        }
    }
}
