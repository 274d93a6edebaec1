/*
 * isCached tests whether entry.j() exists. cache passes the entry to k().a, deletes any existing
 * j() file, then calls k().a with j(), c().value(), 5 and 5. Any exception there is logged through
 * l9_2 and handed to i().
 */
package ads.bridge;

import com.ironsource.eb_2;
import com.ironsource.l9_2;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class AdCacheFiles {
    public static boolean isCached(eb_2 entry) {
        return entry.j().exists();
    }

    public static void cache(eb_2 entry) {
        entry.k().a(entry);
        if (entry.j().exists()) {
            IronSourceStorageUtils.deleteFile(entry.j());
        }
        try {
            entry.k().a(entry.j(), entry.c().value(), 5, 5);
        } catch (Exception e) {
            l9_2.d().a(e);
            // Reports the failure to the entry's callback as a failed result
            Function1 onResult = entry.i();
            onResult.invoke(eo.d1_2.a(eo.d1_2.b(ResultKt.createFailure(e))));
        }
    }
}
