// Stand-in for media3's DataSource (as bundled by BidMachine): a source of media data.
package io.bidmachine.media3.datasource;

public interface DataSource {
}
