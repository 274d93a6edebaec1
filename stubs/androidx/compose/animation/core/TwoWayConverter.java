// Stand-in for Compose's TwoWayConverter between a value type and its animation vector.
package androidx.compose.animation.core;

/**
 * Empty here; Compose's converter has convertToVector and convertFromVector.
 */
public interface TwoWayConverter<T, V extends AnimationVector> {
}
