/*
 * ENABLED is the only constant, so it is the only policy this type can express.
 */
package image.request;

// Whether a cache (memory, disk or network) may be read and written for a request.
public enum CachePolicy {
    ENABLED
}
