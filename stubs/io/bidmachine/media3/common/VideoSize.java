// Stand-in for media3's VideoSize (as bundled by BidMachine): a video's size; the app only passes it on.
package io.bidmachine.media3.common;

public final class VideoSize {
}
