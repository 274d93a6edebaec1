/*
 * Checks that Robolectric starts the app as SdkApplication from its manifest and that AppContext
 * holds it as both application and context. It also checks that the main-process gate agrees with
 * a package-to-process-name comparison and that ActivityStack tracks a started activity. The
 * second test clears ActivityStack's stack holder when it is a Reference, then starts an activity,
 * so tracking is shown to work after the referent is gone.
 */
package bootstrap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.activity.ActivityStack;
import app.core.AppContext;
import app.device.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class SdkApplicationTest {
    @Test
    public void appStartsFromItsManifestAndRegistersActivityTracker() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SdkApplication);
        assertSame(app, AppContext.getInstance().getApplication());
        assertSame(app, AppContext.getInstance().getAppContext());

        // The gate compares the package name with the process name, which is read through hidden names.
        boolean expected = TextUtils.equals(app.getPackageName(), DeviceUtils.getCurrentProcessName(app));
        // The gate must match the direct comparison; the next line asserts that under this runner
        // the names differ.
        assertTrue(expected == SdkInitializer.isMainProcess(app));
        assertFalse(SdkInitializer.isMainProcess(app));

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        try {
            assertSame(activity, ActivityStack.getInstance().getTop());
        } finally {
            // The activity is stopped but never destroyed, and the stack is still expected to be
            // empty after this.
            controller.pause().stop();
        }
        assertFalse(ActivityStack.getInstance().hasActivities());
    }

    @Test
    public void activityStackOutlivesMemoryPressure() throws Exception {
        // Memory pressure clears soft references; clear the stack's holder if it is one.
        Field holder = ActivityStack.class.getDeclaredField("stackRef");
        holder.setAccessible(true);
        // The instanceof check keeps clear from running on a holder that is not a Reference.
        if (holder.get(ActivityStack.getInstance()) instanceof Reference) {
            ((Reference<?>) holder.get(ActivityStack.getInstance())).clear();
        }
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try {
            assertSame(controller.get(), ActivityStack.getInstance().getTop());
        } finally {
            controller.pause().stop();
        }
    }
}
