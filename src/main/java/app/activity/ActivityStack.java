/*
 * Keeps one process-wide record of started activities in a Stack, newest last, so callers can read
 * the top one, look one up by exact class, finish one or all, and ask whether exactly one is
 * present. The stack sits in an AtomicReference that is set when the instance is built and that no
 * method here replaces. push and remove change it while holding the private lock, while the
 * readers go to the stack directly. All access goes through getInstance.
 */
package app.activity;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

public class ActivityStack {
    private static ActivityStack instance;
    private final AtomicReference<Stack<Activity>> stackRef = new AtomicReference<>(new Stack<>());

    private final Object lock = new Object();

    // Singleton with double-checked locking
    private ActivityStack() {}

    /**
     * Returns the most recently pushed activity. On an empty stack lastElement throws
     * NoSuchElementException instead of returning null.
     */
    public Activity getTop() {
        Stack<Activity> stack = stackRef.get();
        if (stack != null) {
            return stack.lastElement();
        }
        return null;
    }

    /**
     * Only the exact runtime class matches, so an instance of a subclass of cls is not returned.
     * The first match from the bottom of the stack wins.
     */
    public Activity findByClass(Class<Activity> cls) {
        Stack<Activity> stack = stackRef.get();
        if (stack != null) {
            for (Activity activity : stack) {
                if (activity.getClass() == cls) return activity;
            }
        }
        return null;
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        if (stackRef.get() != null) {
            synchronized (lock) {
                stackRef.get().add(activity);
            }
        }
    }

    /**
     * Calls finish only when the activity is not already finishing, then drops it from the stack.
     * A null act skips the finish call.
     */
    public void finishActivity(Activity act) {
        if (act != null) {
            if (!act.isFinishing()) {
                act.finish();
            }
        }
        remove(act);
    }

    public boolean hasActivities() {
        Stack<Activity> stack = stackRef.get();
        return stack != null && stack.size() > 0;
    }

    /**
     * Finishes activities from the bottom up and removes each one through the iterator, which lets
     * the loop empty the stack while walking it.
     */
    public void finishAll() {
        Stack<Activity> stack = stackRef.get();
        if (stack != null) {
            for (Iterator<Activity> iter = stack.iterator(); iter.hasNext(); ) {
                iter.next().finish();
                iter.remove();
            }
        }
    }

    /**
     * Throws NoSuchElementException on an empty stack, like getTop.
     */
    public void finishTop() {
        Stack<Activity> stack = stackRef.get();
        if (stack != null) {
            finishActivity(stack.lastElement());
        }
    }

    /**
     * Compares by identity and removes only the first matching entry, so an activity pushed twice
     * leaves one copy behind.
     */
    public void remove(Activity act) {
        Stack<Activity> stack = stackRef.get();
        if (stack != null) {
            synchronized (lock) {
                for (Iterator<Activity> iter = stack.iterator(); iter.hasNext(); ) {
                    Activity iterAct = iter.next();
                    if (iterAct == act) {
                        iter.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * ActivityTracker uses this to detect the first started activity, which it treats as the app
     * returning to the foreground.
     */
    public boolean hasSingleActivity() {
        Stack<Activity> stack = stackRef.get();
        return stack != null && stack.size() == 1;
    }
}
