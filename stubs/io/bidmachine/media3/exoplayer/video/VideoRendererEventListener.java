// Stand-in for media3's VideoRendererEventListener (as bundled by BidMachine): a video renderer's event listener.
package io.bidmachine.media3.exoplayer.video;

public interface VideoRendererEventListener {
}
