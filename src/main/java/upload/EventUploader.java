/*
 * One lazily built instance posts each non-empty batch as JSON text under the events path. A
 * failure callback may queue the batch in a shared list, and either lifecycle call drains that
 * list and posts each batch again through upload.
 */
package upload;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;

import app.network.HttpReporter;
import app.network.ReportCallback;

// Sends the event batches EventBatcher hands over to the backend; a batch that fails is kept
// and sent again when the app changes between foreground and background.
public class EventUploader {

    private static final String PATH = "events";
    /**
     * volatile so that the double-checked lock in getInstance never hands out a half-built object.
     */
    private static volatile EventUploader instance;

    /**
     * Every access synchronizes on the list itself.
     */
    private final List<JSONArray> pending = new ArrayList<>();

    public static EventUploader getInstance() {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    private EventUploader() {
    }

    public void upload(final JSONArray batch) {
        // Null or empty batches send nothing and are never queued.
        if (batch == null || batch.length() == 0) {
            return;
        }
        HttpReporter.getInstance().resetHost(PATH);
        HttpReporter.getInstance().post(batch.toString(), PATH, new ReportCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailure(Request request, int code, String errorMsg) {
                // A failed batch is queued only when isLastHost is true for the path; otherwise it
                // is not kept here.
                if (HttpReporter.getInstance().isLastHost(PATH)) {
                    synchronized (pending) {
                        pending.add(batch);
                    }
                }
            }
        });
    }

    public void onForeground() {
        sendPending();
    }

    public void onBackground() {
        sendPending();
    }

    private void sendPending() {
        List<JSONArray> batches;
        synchronized (pending) {
            // Copy and clear under the lock, then post outside it: a resend that fails again lands
            // in the now-empty list for the next drain, not in the list being iterated.
            batches = new ArrayList<>(pending);
            pending.clear();
        }
        for (JSONArray batch : batches) {
            upload(batch);
        }
    }
}
