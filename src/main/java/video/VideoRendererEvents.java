/*
 * Each method takes a VideoRendererEventListener first, followed by that callback's own
 * parameters, and has an empty body. The listener is never invoked and nothing is stored or
 * returned, so calls in any order have no effect.
 */
package video;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

// No-op default implementations of the video renderer listener callbacks.
public final class VideoRendererEvents {

    /**
     * The output object and the render time are both ignored.
     */
    public static void onRenderedFirstFrame(VideoRendererEventListener listener, Object output, long renderTimeMs) {
    }

    public static void onVideoCodecError(VideoRendererEventListener listener, Exception exception) {
    }

    public static void onDroppedFrames(VideoRendererEventListener listener, int count, long elapsedMs) {
    }

    public static void onVideoEnabled(VideoRendererEventListener listener, DecoderCounters counters) {
    }

    public static void onVideoDisabled(VideoRendererEventListener listener, DecoderCounters counters) {
    }

    /**
     * This deprecated hook is kept alongside onInputFormatChangedWithReuse, but neither delegates
     * to the other and both do nothing.
     */
    @Deprecated
    public static void onInputFormatChanged(VideoRendererEventListener listener, Format format) {
    }

    /**
     * decoderReuseEvaluation may be null per its annotation, and it is ignored either way.
     */
    public static void onInputFormatChangedWithReuse(VideoRendererEventListener listener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onFrameProcessingOffset(VideoRendererEventListener listener, long totalProcessingOffsetUs, int frameCount) {
    }

    public static void onVideoSizeChanged(VideoRendererEventListener listener, VideoSize videoSize) {
    }

    public static void onDecoderReleased(VideoRendererEventListener listener, String decoderName) {
    }

    /**
     * The decoder name and both timing values are discarded, so nothing records decoder
     * initialization.
     */
    public static void onDecoderInitialized(VideoRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }
}
