/*
 * Holds static flags and a started-activity counter that AppStateInitializer feeds; the other
 * methods only read or set these fields, with no locking.
 */
package state;

import app.device.SecurePrefs;

// The app's process-wide state, set up by AppStateInitializer.
// launched: the app was launched before this run; ActivityTracker reads it on the first foreground and clears it.
// pending: ActivityTracker found no ad ready when the app came to the foreground; auto-play (AnalyticsTracker) is suppressed.
// foreground: at least one activity started; timing: the foreground clock read by AnalyticsTracker's session events.
public final class AppState {

    private static final String PREF_LAUNCHED = "app_launched";

    private static boolean launched;
    private static boolean pending;
    private static boolean timing;
    private static int startedActivities;
    private static long foregroundSince;

    private AppState() {
    }

    // AppStateInitializer: the process starts; whether an earlier run was recorded is kept, then this one is recorded.
    static void start() {
        // Read before write: on the very first run the key is absent, so launched is false; every
        // later run sees true.
        launched = SecurePrefs.getBoolean(PREF_LAUNCHED, false);
        SecurePrefs.putBoolean(PREF_LAUNCHED, true);
        // timing is set only here, which is why getElapsedTime returns 0 until start has run.
        timing = true;
        foregroundSince = System.currentTimeMillis();
    }

    static void onActivityStarted() {
        // Only the move from 0 to 1 restarts the clock, so a second activity starting does not
        // reset it; stops never touch it, so the elapsed time keeps growing while the app is in
        // the background.
        if (startedActivities++ == 0) {
            foregroundSince = System.currentTimeMillis();
        }
    }

    static void onActivityStopped() {
        // Keeps the counter at zero or above when a stop arrives with no counted start.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    public static boolean isLaunched() {
        return launched;
    }

    public static void setLaunched(boolean value) {
        launched = value;
    }

    public static void markPending(boolean value) {
        pending = value;
    }

    public static boolean isSuppressed() {
        return pending;
    }

    public static boolean isForeground() {
        return startedActivities > 0;
    }

    public static boolean isTimingEnabled() {
        return timing;
    }

    // Milliseconds since the app last came to the foreground (or started); 0 before AppStateInitializer ran.
    public static long getElapsedTime() {
        // Example: foregroundSince at 10000 and now at 12500 give 2500.
        return timing ? System.currentTimeMillis() - foregroundSince : 0L;
    }
}
