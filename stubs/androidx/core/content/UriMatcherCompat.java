// Stand-in for AndroidX Core's UriMatcherCompat, under the obfuscated member name the code calls
// (a: whether the matcher matches the uri).
package androidx.core.content;

import android.content.UriMatcher;
import android.net.Uri;

public final class UriMatcherCompat {
    private UriMatcherCompat() {
    }

    public static boolean a(UriMatcher matcher, Uri uri) {
        return matcher.match(uri) != UriMatcher.NO_MATCH;
    }
}
