// Stand-in for media3's HttpDataSource (as bundled by BidMachine): an HTTP DataSource and the factory making it.
package io.bidmachine.media3.datasource;

public interface HttpDataSource extends DataSource {

    interface Factory {
        HttpDataSource createDataSource();
    }
}
