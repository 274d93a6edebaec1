// Stand-in for Google Play services' tasks Task: holds its result once setResult completes it, and calls its
// complete listeners then (at once when already complete).
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;

    public boolean isSuccessful() {
        synchronized (listeners) {
            return complete;
        }
    }

    /**
     * Before setResult this gives null, whereas the real Task throws IllegalStateException.
     */
    public TResult getResult() {
        synchronized (listeners) {
            return result;
        }
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // Listeners run on the calling thread here, whereas the real Task posts them to the main
        // thread.
        listener.onComplete(this);
        return this;
    }

    public void setResult(TResult value) {
        List<OnCompleteListener<TResult>> waiting;
        synchronized (listeners) {
            complete = true;
            result = value;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : waiting) {
            listener.onComplete(this);
        }
    }
}
