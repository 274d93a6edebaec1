/*
 * Holder that defines no constants; the private constructor stops anyone creating instances.
 */
package ads.mediation;

public final class AdConstants {
    private AdConstants() {
    }
}
