// Stand-in for SLF4J's MDC (obfuscated as lt.c_2): the calling thread's logging context map
// (b: clear, i: set a copy of the map, d: a copy of the map, or null when none is set).
package lt;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private static final ThreadLocal<Map<String, String>> CONTEXT = new ThreadLocal<>();

    private c_2() {
    }

    public static void b() {
        CONTEXT.remove();
    }

    public static void i(Map<String, String> contextMap) {
        CONTEXT.set(new HashMap<>(contextMap));
    }

    public static Map<String, String> d() {
        Map<String, String> map = CONTEXT.get();
        return map == null ? null : new HashMap<>(map);
    }
}
