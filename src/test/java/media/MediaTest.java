/*
 * Checks that DataSourceFactory returns the supplier's source, that a plain HttpDataSource has
 * empty response headers, and that Uri.EMPTY resolved against null comes back as is.
 */
package media;

import static org.junit.Assert.*;

import android.net.Uri;

import io.bidmachine.media3.datasource.HttpDataSource;

import org.junit.Test;

public class MediaTest {
    @Test
    public void factoryHeadersAndResolver() {
        HttpDataSource source = new HttpDataSource() { };
        assertSame(source, DataSourceFactory.createDataSource(() -> source));
        assertTrue(DataSourceHeaders.getResponseHeaders(source).isEmpty());
        assertSame(Uri.EMPTY, ResolvingUris.resolveUri(null, Uri.EMPTY));
    }
}
