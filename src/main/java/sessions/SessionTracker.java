/*
 * Keeps one eagerly built instance whose start time doubles as a running flag: 0 means no span is
 * open, anything else means one is.
 */
package sessions;

import app.analytics2.AnalyticsTracker;

// Times the start of the session: started by CoreInitializer, stopped when an activity resumes (LifecycleTracker);
// the first stop after a start reports the span as a timed event.
public final class SessionTracker {

    private static final SessionTracker instance = new SessionTracker();
    private static final String TITLE = "session_start";

    private long startTime;

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        return instance;
    }

    public synchronized void start() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Reports, then resets to 0, so later stops do nothing: start at 1000 and stop at 1250 send
     * session_start with 1000, 1250 and 250.
     */
    public synchronized void stop() {
        if (startTime > 0) {
            long end = System.currentTimeMillis();
            AnalyticsTracker.getInstance().trackTimedEvent(TITLE, startTime, end, end - startTime);
            startTime = 0;
        }
    }
}
