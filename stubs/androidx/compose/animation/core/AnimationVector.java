// Stand-in for Compose's AnimationVector: a fixed-size vector of float components.
package androidx.compose.animation.core;

/**
 * Any length is allowed here; Compose's AnimationVector is sealed into 1D to 4D classes.
 */
public class AnimationVector {
    private final float[] values;

    public AnimationVector(float... values) {
        this.values = values.clone();
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    public int getSize() {
        return values.length;
    }

    public AnimationVector newVector() {
        return new AnimationVector(new float[values.length]);
    }
}
