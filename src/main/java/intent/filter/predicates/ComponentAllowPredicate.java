/*
 * A predicate whose test sends a ComponentName to IntentSanitizer.Builder.a. The and, or and
 * negate methods combine it with other predicates through Predicates.
 */
package intent.filter.predicates;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.predicate.Predicates;

public final class ComponentAllowPredicate implements Predicate {
    @Override
    public final boolean test(Object o) {
        // An argument that is not a ComponentName throws ClassCastException here, while null
        // passes the cast unchanged.
        return IntentSanitizer.Builder.a((ComponentName) o);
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
