/*
 * Exercises Predicates.isEqualTo, Predicates.not and the androidx Predicate default methods and,
 * or and negate. It then composes the intent filter predicates with them. Almost every case pairs
 * a matching input with a non-matching one, so each predicate is seen both accepting and
 * rejecting.
 */
package app.predicate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import intent.filter.predicates.ComponentPackagePredicate;
import intent.filter.predicates.ExtraTypePredicate;
import intent.filter.predicates.StringEqualsPredicate;
import intent.filter.predicates.UriHostPredicate;
import intent.filter.predicates.UriMatcherPredicate;
import intent.filter.predicates.UriSchemePredicate;

// Predicates' combinators and the intent filter predicates built on them.
@RunWith(RobolectricTestRunner.class)
public class PredicatesTest {
    @Test
    public void combinators() {
        Predicate<Object> isA = Predicates.isEqualTo("a");
        assertTrue(isA.test("a"));
        assertFalse(isA.test("b"));
        // A null target is allowed: isEqualTo(null) matches null and rejects a non-null value.
        assertTrue(Predicates.isEqualTo(null).test(null));
        assertFalse(Predicates.isEqualTo(null).test("a"));
        assertTrue(isA.or(Predicates.isEqualTo("b")).test("b"));
        // and is false because one value cannot equal both "a" and "b".
        assertFalse(isA.and(Predicates.isEqualTo("b")).test("a"));
        assertTrue(isA.negate().test("b"));
        assertFalse(Predicates.not(isA).test("a"));
    }

    @Test
    public void intentFilterPredicates() {
        Uri uri = Uri.parse("https://example.com/path");
        Predicate https = new UriSchemePredicate("https");
        // A Uri passes only when scheme and host both match; the second pair differs only in the
        // host.
        assertTrue(https.and(new UriHostPredicate("example.com")).test(uri));
        assertFalse(https.and(new UriHostPredicate("other.com")).test(uri));

        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The registered authority and path equal those of the parsed Uri, so UriMatcher.match
        // gives 1 instead of NO_MATCH.
        matcher.addURI("example.com", "path", 1);
        assertTrue(new UriMatcherPredicate(matcher).test(uri));
        assertFalse(new UriMatcherPredicate(matcher).negate().test(uri));

        ComponentName component = new ComponentName("com.pkg", "com.pkg.Main");
        assertTrue(new ComponentPackagePredicate("com.pkg").test(component));
        assertFalse(new ComponentPackagePredicate("com.other").test(component));

        Predicate extra = new ExtraTypePredicate(String.class, new StringEqualsPredicate("x"));
        assertTrue(extra.test("x"));
        assertFalse(extra.test("y"));
        // The Integer 1 is not a String, so the test expects rejection on type alone, before any
        // string comparison.
        assertFalse(extra.test(1));
    }
}
