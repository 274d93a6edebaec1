/*
 * A predicate bound to a path string given at construction. test sends that path and the tested
 * Uri to IntentSanitizer.Builder.h, and the and, or and negate methods combine it through
 * Predicates.
 */
package intent.filter.predicates;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.predicate.Predicates;

public final class UriPathPredicate implements Predicate {
    public final String path;

    public UriPathPredicate(String path) {
        this.path = path;
    }

    @Override
    public final boolean test(Object o) {
        // The stored path goes first and the cast Uri second. Any argument that is not a Uri
        // throws ClassCastException.
        return IntentSanitizer.Builder.h(path, (Uri) o);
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
