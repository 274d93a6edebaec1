package media;

import io.bidmachine.media3.common.util.UnstableApi;
import io.bidmachine.media3.datasource.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceHeaders {

    // Default implementation: a data source reports no response headers.
    @UnstableApi
    public static Map getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
