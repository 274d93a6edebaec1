// Stand-in for media3's ResolvingDataSource (as bundled by BidMachine); Resolver rewrites a source's URIs.
package io.bidmachine.media3.datasource;

/**
 * Unlike media3's, this class cannot be constructed and implements no DataSource.
 */
public final class ResolvingDataSource {

    private ResolvingDataSource() {
    }

    public interface Resolver {
    }
}
