/*
 * Empty package-private interface whose only content is the media3 NonNullApi annotation.
 */
package app.ads.support;

import io.bidmachine.media3.common.util.NonNullApi;

@NonNullApi
interface AdsMarker {
}
