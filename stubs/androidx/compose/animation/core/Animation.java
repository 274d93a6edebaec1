// Stand-in for Compose's Animation: an animation with a known duration.
package androidx.compose.animation.core;

public interface Animation<T, V extends AnimationVector> {
    /**
     * Only the duration is declared here; Compose's Animation also has typeConverter, targetValue
     * and values over play time.
     */
    long getDurationNanos();
}
