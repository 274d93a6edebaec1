/*
 * Starts two BackendServer instances and publishes their URLs, comma-separated in that order, as
 * HttpReporter's hosts system property. stop clears the property before stopping both. The static
 * waits poll while idling Robolectric's main looper, so work posted to the main thread runs during
 * the wait.
 */
package app.network;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

// Test support: two loopback stand-in backends as HttpReporter's host list, and bounded waits for its callbacks.
public final class TestBackend {
    public final int first;
    public final int second;

    public TestBackend() throws Exception {
        // Port 0 lets a free port be chosen; the returned value is what url, requests and stop
        // take.
        first = BackendServer.start(0);
        second = BackendServer.start(0);
        System.setProperty(HttpReporter.HOSTS_PROPERTY, BackendServer.url(first) + "," + BackendServer.url(second));
    }

    public int received() {
        return BackendServer.requests(first).size() + BackendServer.requests(second).size();
    }

    public void stop() {
        System.clearProperty(HttpReporter.HOSTS_PROPERTY);
        BackendServer.stop(first);
        BackendServer.stop(second);
    }

    // Runs the main looper until done (at most 5 s); callbacks come from HttpReporter's threads.
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // The 10 ms sleep gives other threads time between looper idles. The check after the loop
        // reports the state at the deadline.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    // Gives work that should not happen time to show up.
    public static void settle() throws InterruptedException {
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }
}
