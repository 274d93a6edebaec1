package ads.bridge;

import com.ironsource.e9_2;
import com.ironsource.oe_2;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AdInstanceParser {
    static {
        // Touches the companion so it is initialised before the first parse
        e9_2.c_2 companion = e9_2.a;
    }

    @JvmStatic
    @NotNull
    public static e9_2 parse(@NotNull oe_2 source) {
        // Delegates entirely to the companion. Any failure from it reaches the caller unchanged.
        return e9_2.a.a(source);
    }
}
