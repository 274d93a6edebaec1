/*
 * Treats an animation as finished once the play time reaches its duration in nanoseconds; a time
 * exactly equal to the duration counts as finished.
 */
package app.animation;

import androidx.compose.animation.core.Animation;

public final class AnimationFinishedKt {
    public static boolean isFinishedAt(Animation<?, ?> animation, long playTimeNanos) {
        return playTimeNanos >= animation.getDurationNanos();
    }

    public static boolean isFinished(Animation<?, ?> animation, long playTimeNanos) {
        return isFinishedAt(animation, playTimeNanos);
    }
}
