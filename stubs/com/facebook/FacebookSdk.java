// Stand-in for the Facebook SDK's FacebookSdk: setIsDebugEnabled sets the debug flag, addLoggingBehavior adds a
// logging behaviour; both are kept.
package com.facebook;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FacebookSdk {
    private static final Set<LoggingBehavior> loggingBehaviors = new CopyOnWriteArraySet<>();
    private static volatile boolean debugEnabled;

    private FacebookSdk() {
    }

    /**
     * This only stores the flag, and no debug logging follows as it would in the real SDK.
     */
    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }
}
