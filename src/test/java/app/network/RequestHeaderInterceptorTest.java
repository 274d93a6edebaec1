/*
 * Posts one report through HttpReporter against the two local backends and checks how it ends in
 * the client. The callback turns each outcome into a string, with success marked by a prefix and a
 * failure as code then message. The test waits for two outcomes, one per configured host. It then
 * settles to show that no third one arrives and that neither backend counted a request.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestHeaderInterceptorTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // The interceptor's first rule adds the device header to every request; its name is hidden (""), which okhttp
    // rejects, so every request stops in the client: each host reports -1 and none of them receives anything.
    @Test
    public void hiddenHeaderNameStopsEveryRequestOnEachHost() throws Exception {
        final List<String> failures = new ArrayList<>();
        HttpReporter.getInstance().resetHost("probe");
        HttpReporter.getInstance().post("{}", "probe", new ReportCallback() {
            @Override
            public void onSuccess(String response) {
                failures.add("success " + response);
            }

            @Override
            public void onFailure(Request request, int code, String errorMsg) {
                failures.add(code + " " + errorMsg);
            }
        });
        // await gives up after 5 s and returns false, so too few outcomes fail here instead of
        // hanging the test.
        assertTrue(TestBackend.await(() -> failures.size() == 2));
        for (String failure : failures) {
            // A failure is stored as code, space, message, so "-1 " as a prefix means the reported
            // code was -1.
            assertTrue(failure, failure.startsWith("-1 ") && failure.contains("name is empty"));
        }
        assertTrue(HttpReporter.getInstance().isLastHost("probe"));
        // After settle the count must still be two, since any later retry or success callback
        // would add a third entry.
        TestBackend.settle();
        assertEquals(2, failures.size());
        assertEquals(0, backend.received());
    }
}
