/*
 * Drives the bridge as an engine would. It attaches a session whose key holder prints every
 * launch, turns debug on, configures the session, sends events and ad calls, and prints each
 * answer. At the end it turns debug off, detaches the session with nulls and takes the activity
 * through pause, stop and destroy, so no state is left for a later run.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bootstrap.EventBridge;
import bootstrap.NativeBridge;
import constants.StringKeyHolder;

/**
 * The engine's part (README: "Call the bridge as the engine does"), after the app's start: hands the bridge its
 * activity and a StringKeyHolder of its own, configures the session with a JSON event, then queries and calls ads.
 * Prints what came back. Its name keeps it out of the test run; it is run by name.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    /**
     * Prints every launch request and always reports it handled by returning true.
     */
    static final class EngineKeys extends StringKeyHolder {
        @Override
        public boolean tryLaunch(String type, String status, Activity activity, String name, String value) {
            System.out.println("engine received: type=" + type + " status=" + status + " name=" + name + " value=" + value);
            return true;
        }
    }

    @Test
    public void run() {
        // setup takes the activity through create, start and resume before the bridge sees it.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        // Attached before any bridge call, and detached with nulls once the run ends.
        EventBridge.getInstance().attachSession(activity, new EngineKeys());
        NativeBridge.setDebug(true);
        NativeBridge.configure("{\"\":\"main\"}");
        EventBridge.getInstance().recordEvent("level", "{\"level\":1}");

        System.out.println("getValue(\"\") = '" + NativeBridge.getValue("") + "'");
        System.out.println("getValue(\"locale\") = '" + NativeBridge.getValue("locale") + "'");
        NativeBridge.handleJsonEvent("{\"level\":1}");
        NativeBridge.openScreen(1, "shop", "{\"item\":\"coins\"}");
        NativeBridge.sendAction(1, "coins", "shop", "{}");
        System.out.println("isReady = " + NativeBridge.isReady());
        System.out.println("canShow(\"menu\") = " + NativeBridge.canShow("menu"));
        System.out.println("tryShow(\"menu\") = " + NativeBridge.tryShow("menu"));
        System.out.println("tryPlay(\"level_end\") = " + NativeBridge.tryPlay("level_end"));
        System.out.println("tryLoad(\"level_end\") = " + NativeBridge.tryLoad("level_end"));
        NativeBridge.notifyStatus(1);
        NativeBridge.clearSession("menu");
        NativeBridge.showNotice("https://example.com/notice");
        // Runs what showNotice posted to the main looper, so any started activity is recorded
        // before it is read. If none was started, null is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("showNotice started: " + shadowOf(activity).getNextStartedActivity());

        // Debug and session are reset in the reverse order of their setup.
        NativeBridge.setDebug(false);
        EventBridge.getInstance().attachSession(null, null);
        controller.pause().stop().destroy();
    }
}
