package media;

import android.net.Uri;

import io.bidmachine.media3.datasource.ResolvingDataSource;

public final class ResolvingUris {

    // Default implementation: the URI is left unchanged.
    public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri baseUri) {
        return baseUri;
    }
}
