/*
 * Delegates creation to the given HTTP factory and returns exactly what it builds, without adding
 * any configuration.
 */
package media;

import io.bidmachine.media3.common.util.UnstableApi;
import io.bidmachine.media3.datasource.DataSource;
import io.bidmachine.media3.datasource.HttpDataSource;

public final class DataSourceFactory {

    @UnstableApi
    public static DataSource createDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
