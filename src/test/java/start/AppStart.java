/*
 * Starts the backend once, when the class is loaded, and points HttpReporter's hosts property at
 * it. The single test then prints what startup wired up and how many requests the backend got, and
 * stops the backend.
 */
package start;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.activity.ActivityStack;
import app.core.AppContext;
import app.device.DeviceUtils;
import app.network.HttpReporter;
import backend.BackendServer;
import bootstrap.SdkInitializer;

/**
 * The app's start under Robolectric (README: "Start the app"): the backend stand-in on a loopback port,
 * the Application from the manifest, one host Activity started and resumed. Prints what the start did.
 * Its name keeps it out of the test run; it is run by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Set once in the static block and passed to every later backend call.
     */
    private static final int PORT;

    static {
        try {
            // start is given 0 and returns the port in use.
            PORT = BackendServer.start(0);
        } catch (Exception e) {
            // A failed start stops the class from loading, so the test never runs.
            throw new IllegalStateException(e);
        }
        System.setProperty(HttpReporter.HOSTS_PROPERTY, BackendServer.url(PORT));
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("backend stand-in: " + BackendServer.url(PORT));
        System.out.println("application from the manifest: " + app.getClass().getName());
        System.out.println("AppContext holds it: " + (AppContext.getInstance().getApplication() == app));
        System.out.println("process name read through hidden names: '" + DeviceUtils.getCurrentProcessName(app) + "'");
        // isMainProcess is asked twice: once for the printed value and once to choose the note.
        System.out.println("SdkInitializer main-process gate: " + SdkInitializer.isMainProcess(app)
                + (SdkInitializer.isMainProcess(app) ? " (initializer chain ran)" : " (not the main process: chain skipped)"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs what the Activity's start posted to the main looper, so the tracker has acted
        // before getTop is compared.
        ShadowLooper.idleMainLooper();
        System.out.println("host activity resumed; ActivityTracker put it on top of ActivityStack: "
                + (ActivityStack.getInstance().getTop() == activity));
        System.out.println("requests the backend stand-in received: " + BackendServer.requests(PORT).size());
        // The request count is read before the server stops.
        BackendServer.stop(PORT);
    }
}
