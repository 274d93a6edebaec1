// Stand-in for AndroidX Core's IntentSanitizer: the Builder's filter checks, under the obfuscated
// static names the app's predicates call.
package androidx.core.content;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Predicate;

public final class IntentSanitizer {
    private IntentSanitizer() {
    }

    public static final class Builder {
        private static final String CATEGORY_PREFIX = "android.intent.category.";

        private Builder() {
        }

        // A component is allowed when it names a package.
        public static boolean a(ComponentName component) {
            return component != null && !TextUtils.isEmpty(component.getPackageName());
        }

        // A category string is one of the android.intent.category names.
        public static boolean b(String category) {
            return category != null && category.startsWith(CATEGORY_PREFIX);
        }

        public static boolean c(String packageName, ComponentName component) {
            return component != null && packageName.equals(component.getPackageName());
        }

        public static boolean d(String host, Uri uri) {
            return uri != null && host.equals(uri.getHost());
        }

        public static boolean e(Class type, Predicate filter, Object value) {
            return type.isInstance(value) && filter.test(type.cast(value));
        }

        // A flag string is a named Intent flag.
        public static boolean f(String flag) {
            return flag != null && flag.startsWith("FLAG_");
        }

        public static boolean g(String scheme, Uri uri) {
            return uri != null && scheme.equals(uri.getScheme());
        }

        public static boolean h(String path, Uri uri) {
            return uri != null && path.equals(uri.getPath());
        }

        // Any value passes.
        public static boolean i(Object value) {
            return true;
        }

        // An allowed component names both its package and its class.
        public static boolean j(ComponentName component) {
            return a(component) && !TextUtils.isEmpty(component.getClassName());
        }

        // An extra key is a non-empty string.
        public static boolean k(String key) {
            return !TextUtils.isEmpty(key);
        }

        // A uri filter accepts any uri that is present.
        public static boolean l(Uri uri) {
            return uri != null;
        }

        // A data uri carries a scheme.
        public static boolean m(Uri uri) {
            return uri != null && !TextUtils.isEmpty(uri.getScheme());
        }

        public static boolean n(String authority, Uri uri) {
            return uri != null && authority.equals(uri.getAuthority());
        }

        // An object filter accepts any value that is present.
        public static boolean o(Object value) {
            return value != null;
        }

        // A string filter accepts any string that is present.
        public static boolean p(String value) {
            return value != null;
        }

        // Clip data passes when every item carries content.
        public static boolean q(ClipData clip) {
            if (clip == null) {
                return false;
            }
            for (int i = 0; i < clip.getItemCount(); i++) {
                ClipData.Item item = clip.getItemAt(i);
                if (item.getText() == null && item.getUri() == null && item.getIntent() == null) {
                    return false;
                }
            }
            return true;
        }
    }
}
