package ads.bridge;

import com.ironsource.r3_2;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * Parsing is delegated to the companion. A malformed response reaches the caller as JSONException.
 */
public final class AdDataParser {
    static {
        // Touches the companion so it is initialised before the first parse
        r3_2.b_2 companion = r3_2.a;
    }

    @JvmStatic
    @NotNull
    public static r3_2 parse(@NotNull String response) throws JSONException {
        // Returns the companion's result unchanged.
        return r3_2.a.a(response);
    }
}
