// Stand-in for media3's DecoderCounters (as bundled by BidMachine): a decoder's counters; the app only passes them on.
package io.bidmachine.media3.exoplayer;

public final class DecoderCounters {
}
