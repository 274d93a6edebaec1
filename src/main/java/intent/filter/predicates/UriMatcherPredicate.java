/*
 * A predicate that holds a UriMatcher given at construction. test sends that matcher and the
 * tested Uri to UriMatcherCompat.a. The and, or and negate methods combine it with other
 * predicates through Predicates.
 */
package intent.filter.predicates;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

import app.predicate.Predicates;

public final class UriMatcherPredicate implements Predicate {
    public final UriMatcher matcher;

    public UriMatcherPredicate(UriMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean test(Object o) {
        // The same matcher instance is used for every test call, so any changes made to it later
        // affect later results. An argument that is not a Uri fails the cast.
        return UriMatcherCompat.a(matcher, (Uri) o);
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
