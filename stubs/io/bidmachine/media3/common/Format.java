// Stand-in for media3's Format (as bundled by BidMachine): a media format; the app only passes it on.
package io.bidmachine.media3.common;

public final class Format {
}
