/*
 * Runs AdCacheFiles against real files in a temporary folder, and checks that AdDataParser,
 * AdInstanceParser and ErrorThrower pass results through and turn failures into the expected
 * exceptions. Cache results arrive through a callback that appends them to a list, which is read
 * back by index in call order.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ironsource.e9_2;
import com.ironsource.eb_2;
import com.ironsource.kr;
import com.ironsource.l9_2;
import com.ironsource.oe_2;
import com.ironsource.mediationsdk.logger.IronSourceError;

import eo.d1_2;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The IronSource hooks that do work: file caching, response/instance parsing, the error thrower.
public class BridgeHooksTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cacheReplacesFileAndReportsResultOrFailure() throws Exception {
        File source = tmp.newFile("source");
        Files.writeString(source.toPath(), "data");
        File target = tmp.newFile("target");
        // The old content is longer, so reading back exactly data shows that the file was replaced
        // rather than overwritten in front of leftover bytes.
        Files.writeString(target.toPath(), "old data, longer than the new");
        List<Object> results = new ArrayList<>();
        eb_2 entry = new eb_2(target, source.toURI().toString(), new eb_2.Downloader(), results::add);
        AdCacheFiles.cache(entry);
        assertTrue(AdCacheFiles.isCached(entry));
        assertEquals("data", Files.readString(target.toPath()));
        // The first callback result wraps the target file itself.
        assertSame(target, ((d1_2) results.get(0)).getOrNull());

        // Taking the count before the failing call lets the last assertion find this failure at
        // that index, whatever was reported earlier.
        int reported = l9_2.d().getReported().size();
        // This entry has no source URL, so caching fails and nothing is cached.
        eb_2 bad = new eb_2(new File(tmp.getRoot(), "missing"), "", new eb_2.Downloader(), results::add);
        AdCacheFiles.cache(bad);
        assertFalse(AdCacheFiles.isCached(bad));
        Throwable failure = ((d1_2) results.get(1)).exceptionOrNull();
        assertTrue(failure instanceof MalformedURLException);
        // The same throwable goes both to the callback and to the reported list.
        assertSame(failure, l9_2.d().getReported().get(reported));
    }

    @Test
    public void parsersPassResultsAndFailuresThrough() throws Exception {
        assertEquals(1, AdDataParser.parse("{\"a\":1}").getData().getInt("a"));
        assertThrows(JSONException.class, () -> AdDataParser.parse("not json"));
        JSONObject data = new JSONObject("{\"id\":\"x\"}");
        e9_2 instance = AdInstanceParser.parse(new oe_2(data));
        assertSame(data, instance.getData());
        // Null data is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AdInstanceParser.parse(new oe_2(null)));
    }

    @Test
    public void errorThrowerBuildsErrorOnlyOnFailure() {
        IronSourceError error = new IronSourceError(510, "load failed");
        List<String> built = new ArrayList<>();
        // On success the error factory is never called, so built stays empty.
        ErrorThrower.throwIfFailed(null, true, () -> built.add("built"));
        assertTrue(built.isEmpty());
        kr thrown = assertThrows(kr.class, () -> ErrorThrower.throwIfFailed(null, false, () -> error));
        // The thrown exception carries the very error the factory returned.
        assertSame(error, thrown.a());
    }
}
