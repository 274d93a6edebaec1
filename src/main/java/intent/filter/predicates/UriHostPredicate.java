/*
 * A predicate bound to a host string given at construction. test sends that host and the tested
 * Uri to IntentSanitizer.Builder.d, and the and, or and negate methods combine it through
 * Predicates.
 */
package intent.filter.predicates;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.predicate.Predicates;

public final class UriHostPredicate implements Predicate {
    public final String host;

    public UriHostPredicate(String host) {
        this.host = host;
    }

    @Override
    public final boolean test(Object o) {
        // The stored host goes first and the cast Uri second. Any argument that is not a Uri
        // throws ClassCastException.
        return IntentSanitizer.Builder.d(host, (Uri) o);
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
