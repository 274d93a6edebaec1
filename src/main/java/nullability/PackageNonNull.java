/*
 * An empty interface whose only content is the NonNullApi annotation.
 */
package nullability;

import io.bidmachine.media3.common.util.NonNullApi;

@NonNullApi
interface PackageNonNull {}
