/*
 * A predicate bound to an authority string given at construction. test sends that string and the
 * tested Uri to IntentSanitizer.Builder.n, and the and, or and negate methods combine it through
 * Predicates.
 */
package intent.filter.predicates;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.predicate.Predicates;

public final class UriAuthorityPredicate implements Predicate {
    public final String authority;

    public UriAuthorityPredicate(String authority) {
        this.authority = authority;
    }

    @Override
    public final boolean test(Object o) {
        // The stored authority goes first and the cast Uri second. An argument that is not a Uri
        // throws ClassCastException.
        return IntentSanitizer.Builder.n(authority, (Uri) o);
    }

    @Override
    public Predicate and(Predicate predicate){
        return Predicates.and(this, predicate);
    }

    @Override
    public Predicate negate(){
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate){
        return Predicates.or(this, predicate);
    }
}
