/*
 * SdkError in the GMA domain, built by static factories that each pick one ErrorCategory. The
 * not-loaded, load, show, missing-metadata and no-ad errors store placement, ad string and
 * description as arguments, in that order. The signals error stores only its description, and the
 * unsupported error stores none. Both format strings build a description from a placement id.
 */
package ads.mediation;

import ads.AdRequestInfo;

public class GmaError extends BaseSdkError {

    public static final String NOT_LOADED_FORMAT =
            "Cannot show ad that is not loaded for placement %s";

    public static final String MISSING_METADATA_FORMAT =
            "Missing queryInfoMetadata for ad %s";

    /**
     * Leaves the description null, so getDescription returns null for errors built this way.
     */
    public GmaError(ErrorCategory errorCategory, Object... errorArguments) {
        super(errorCategory, null, errorArguments);
    }

    public GmaError(ErrorCategory errorCategory, String description, Object... errorArguments) {
        super(errorCategory, description, errorArguments);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }

    public static GmaError notLoadedError(AdRequestInfo ad) {
        // For placement id "banner_1" this gives "Cannot show ad that is not loaded for placement
        // banner_1".
        String description = String.format(NOT_LOADED_FORMAT, ad.getPlacementId());
        return new GmaError(ErrorCategory.AD_NOT_LOADED_ERROR, description,
                ad.getPlacementId(),
                ad.getAdString(),
                description);
    }

    public static GmaError scarUnsupportedError(String description) {
        // Resolves to the description constructor with no extra arguments, so getErrorArguments
        // returns an empty array.
        return new GmaError(ErrorCategory.SCAR_UNSUPPORTED, description);
    }

    public static GmaError internalLoadError(AdRequestInfo ad, String description) {
        return new GmaError(ErrorCategory.INTERNAL_LOAD_ERROR, description,
                ad.getPlacementId(), ad.getAdString(), description);
    }

    public static GmaError internalShowError(AdRequestInfo ad, String description) {
        return new GmaError(ErrorCategory.INTERNAL_SHOW_ERROR, description,
                ad.getPlacementId(), ad.getAdString(), description);
    }

    public static GmaError internalSignalsError(String description) {
        return new GmaError(ErrorCategory.INTERNAL_SIGNALS_ERROR, description, description);
    }

    /**
     * Unlike the AdRequestInfo factories, it takes the placement and ad string directly, as
     * BaseAdAdapter.showAd passes them.
     */
    public static GmaError noAdError(String placement, String adString, String description) {
        return new GmaError(ErrorCategory.NO_AD_ERROR, description,
                placement, adString, description);
    }

    public static GmaError queryNotFoundError(AdRequestInfo ad) {
        String description = String.format(MISSING_METADATA_FORMAT, ad.getPlacementId());
        return new GmaError(ErrorCategory.QUERY_NOT_FOUND_ERROR, description,
                ad.getPlacementId(),
                ad.getAdString(),
                description);
    }

}
