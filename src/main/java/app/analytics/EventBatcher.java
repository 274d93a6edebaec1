/*
 * Buffers analytics events raised while the app is in the background as JSON envelopes in one
 * locked list and uploads them together as an array. Events raised in the foreground go straight
 * to the tracker. A flush happens when the event name is on the immediate list, when the buffer
 * reaches ten entries, when a caller asks for one, or when a task posted to the main handler runs.
 * Each non-empty flush posts that task again, so the chain stops once a flush finds nothing.
 */
package app.analytics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.AppHelper;
import app.device.DeviceUtils;
import strings.StringDecoder;
import app.analytics2.AnalyticsTracker;
import upload.EventUploader;

public class EventBatcher {

    /**
     * This is read once without a lock and again under the class lock, so only one instance is
     * built. Being volatile makes the finished object visible to other threads.
     */
    private static volatile EventBatcher instance;

    private boolean inForeground = false;

    /**
     * Guarded by its own monitor: every read, add and clear of this list happens inside
     * synchronized (pendingEvents).
     */
    private final List<JSONObject> pendingEvents = new ArrayList<>();
    private final Runnable flushTask =
            new Runnable() {
                @Override
                public void run() {
                    flush();
                }
            };

    private EventBatcher() {
        // Starts the flush chain, so whatever has been buffered by the time the main loop runs the
        // task gets drained.
        scheduleFlush();
    }

    public static EventBatcher getInstance() {
        if (instance == null) {
            synchronized (EventBatcher.class) {
                if (instance == null) {
                    instance = new EventBatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Copies the envelopes in insertion order and clears the list under one lock, so an event
     * can't be both uploaded and kept.
     */
    private JSONArray drainEvents() {
        synchronized (pendingEvents) {
            JSONArray result = new JSONArray();
            for (JSONObject event : pendingEvents) {
                result.put(event);
            }
            pendingEvents.clear();
            return result;
        }
    }

    /**
     * Called from enqueue after the add and re-enters the same monitor. For example, with nine
     * envelopes buffered, the tenth enqueue sees size 10 and flushes.
     */
    private boolean shouldFlush(String key) {
        // immediate events are flushed right away
        synchronized (pendingEvents) {
            if (isImmediateEvent(key)) {
                return true;
            }

            // other events are flushed once the buffer holds 10 events
            return pendingEvents.size() >= 10;
        }
    }

    /**
     * Builds a nested envelope holding a constant pair, a timestamp in seconds, and a header
     * object with another constant pair plus the event name and params, then appends it. The flush
     * check runs while the lock is still held. Exceptions are swallowed here, so they never reach
     * track's reporter.
     */
    private void enqueue(String eventName, JSONObject eventMap) {
        try {
            synchronized (pendingEvents) {
                JSONObject envelope = new JSONObject();
                envelope.put(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                envelope.put(StringDecoder.decode("", ""), currentTimeSeconds());

                JSONObject headers = new JSONObject();
                headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                JSONObject batchedItem = new JSONObject();
                batchedItem.put(StringDecoder.decode("", ""), eventName);
                batchedItem.put(StringDecoder.decode("", ""), eventMap);
                headers.put(StringDecoder.decode("", ""), batchedItem);
                envelope.put(StringDecoder.decode("", ""), headers);

                pendingEvents.add(envelope);
                if (shouldFlush(eventName)) {
                    flush();
                }
            }
        } catch (Exception e) {
        }
    }

    private boolean isImmediateEvent(String key) {
        // Null or empty names are never immediate; any other name is compared case-insensitively
        // against eight decoded names.
        if (TextUtils.isEmpty(key)) return false;
        return key.equalsIgnoreCase(StringDecoder.decode("", ""))
                || key.equalsIgnoreCase(
                        StringDecoder.decode("", ""))
                || key.equalsIgnoreCase(StringDecoder.decode("", ""))
                || key.equalsIgnoreCase(StringDecoder.decode("", ""))
                || key.equalsIgnoreCase(
                        StringDecoder.decode("", ""))
                || key.equalsIgnoreCase(StringDecoder.decode("", ""))
                || key.equalsIgnoreCase(StringDecoder.decode("", ""))
                || key.equalsIgnoreCase(
                        StringDecoder.decode("", ""));
    }

    private void flush() {

        JSONArray batch = drainEvents();
        // An empty drain neither uploads nor reposts the task, which is what ends the chain of
        // flushes.
        if (batch.length() > 0) {
            EventUploader.getInstance().upload(batch);
            scheduleFlush();
        }
    }

    private void scheduleFlush() {
        // Removing the task before posting leaves at most one copy of it queued, however many
        // flushes ask for one.
        AppHelper.getMainHandler().removeCallbacks(flushTask);
        AppHelper.getMainHandler().post(flushTask);
    }

    public static int currentTimeSeconds() {
        // Truncates to whole seconds, so 12,999 ms gives 12.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Foreground events go to the tracker directly. In the background, every event is buffered
     * when DeviceUtils.isFeatureOn() is true; otherwise only immediate events are buffered and the
     * rest still go directly.
     */
    public void track(String eventName, JSONObject params) {
        try {
            if (inForeground) {
                AnalyticsTracker.getInstance().trackAdjustEvent(eventName, params);
            } else { // app in background
                if (DeviceUtils.isFeatureOn()) {
                    enqueue(eventName, params);
                } else {
                    if (isImmediateEvent(eventName)) {
                        enqueue(eventName, params);
                    } else {
                        AnalyticsTracker.getInstance().trackAdjustEvent(eventName, params);
                    }
                }
            }
        } catch (Exception e) {
            DeviceUtils.reportException(e);
        }
    }

    public void flushIf(boolean flushNow) {
        if (flushNow) {
            flush();
        }
    }

    public void forceFlush() {
        flush();
    }

    public void onForeground() {
        // Forwards to the uploader only on a change from background to foreground, so repeated
        // calls do nothing.
        if (!inForeground) {
            inForeground = true;
            EventUploader.getInstance().onForeground();
        }
    }

    public void onBackground() {
        inForeground = false;
        EventUploader.getInstance().onBackground();
    }
}
