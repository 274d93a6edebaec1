// Stand-in for media3's DecoderReuseEvaluation (as bundled by BidMachine); the app only passes it on.
package io.bidmachine.media3.exoplayer;

public final class DecoderReuseEvaluation {
}
