/*
 * AUTOMATIC is the only value, so no other precision can be chosen.
 */
package image.size;

// How exactly a loaded image must match the requested size.
public enum Precision {
    AUTOMATIC
}
