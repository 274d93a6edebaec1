/*
 * Runs the attach, call and release tasks on one ad. Attach puts its view in the container, call
 * counts one call, and release detaches the view and marks the ad released. A call after release
 * throws IllegalStateException inside the task, which logs it under its own tag instead of letting
 * it out of run.
 */
package prilavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import io.bidmachine.rendering.internal.adform.html.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The BidMachine tasks run through TaskRunner; a throw goes to ErrorReporter.
@RunWith(RobolectricTestRunner.class)
public class AdformTasksTest {
    @Test
    public void tasksAttachCallReleaseAndReportThrows() {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        FrameLayout container = new FrameLayout(app);
        a_2 ad = new a_2(view);
        new AdformHtmlAttachTask(ad, container).run();
        assertSame(container, view.getParent());
        new AdformHtmlCallTask(ad).run();
        assertEquals(1, ad.getCallCount());
        new AdformHtmlReleaseTask(ad).run();
        assertNull(view.getParent());
        assertTrue(ad.isReleased());

        // The log is cleared so that get(0) is the entry from the next call.
        ShadowLog.clear();
        new AdformHtmlCallTask(ad).run();
        // The released ad did not count the call.
        assertEquals(1, ad.getCallCount());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("AdformHtmlCallTask").get(0);
        assertTrue(item.throwable instanceof IllegalStateException);
    }
}
