// Stand-in for the Facebook SDK's FacebookSdk, members under the obfuscated names the app calls:
// g0 sets the debug flag, f adds a logging behaviour; both are kept.
package com.facebook;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FacebookSdk {
    private static final Set<LoggingBehavior> loggingBehaviors = new CopyOnWriteArraySet<>();
    private static volatile boolean debugEnabled;

    private FacebookSdk() {
    }

    public static void g0(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void f(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }
}
