/*
 * Builds an absolute URL from one base entry of an array. It first replaces a decoded substring in
 * the entry if present, then parses the entry. It then joins scheme, a decoded separator, host, an
 * optional port, a suffix chosen by isDebug, and the caller's path. Whenever the array, index,
 * scheme or host is unusable it returns an empty string, never null.
 */
package app.device;

import android.net.Uri;
import android.text.TextUtils;

import strings.StringDecoder;

public class UrlUtils {
    public static String buildUrl(String[] urlArr, String path, int index) {
        String url = "";
        // A null or empty array, or an index at or past the end, skips straight to returning the
        // empty string.
        if (urlArr != null && urlArr.length > 0 && index < urlArr.length) {
            String suffix;
            String appUrl = urlArr[index];

            if (!TextUtils.isEmpty(appUrl)) {
                if (appUrl.contains(StringDecoder.decode("", ""))) {
                    appUrl = appUrl.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }

            // Only scheme, host and port are taken from the parsed entry, so any path, query or
            // fragment in the entry is dropped.
            Uri uri = Uri.parse(appUrl);

            String domain = uri.getHost();
            String scheme = uri.getScheme();
            int port = uri.getPort();

            if (!TextUtils.isEmpty(appUrl) && !TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(domain)) {
                StringBuilder sb = new StringBuilder();
                suffix = StringDecoder.decode("", "");

                if (isDebug()) {
                    suffix = StringDecoder.decode("", "");
                }

                String strPort = "";
                // Uri.getPort returns -1 when the entry names no port. The decoded separator and
                // the port are therefore added only for an explicit port.
                if (port != -1) {
                    strPort = StringDecoder.decode("", "") + port;
                }

                url = sb.append(scheme).append(StringDecoder.decode("", ""))
                        .append(domain).append(strPort).append(suffix).append(path)
                        .toString();

            }
        }
        return url;
    }

    /**
     * Returns whether two strings decoded at call time are equal. buildUrl uses the result to
     * choose between its two decoded suffixes.
     */
    public static boolean isDebug() {
        String dbg = StringDecoder.decode("", "");
        String test = StringDecoder.decode("", "");
        return dbg.equals(test);
    }
}
