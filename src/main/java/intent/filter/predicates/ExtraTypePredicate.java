/*
 * A predicate built from a Class and a nested filter predicate. test sends both, along with the
 * tested value, to IntentSanitizer.Builder.e. The and, or and negate methods combine it with other
 * predicates through Predicates.
 */
package intent.filter.predicates;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.predicate.Predicates;

public final class ExtraTypePredicate implements Predicate {
    public final Class type;
    public final Predicate filter;

    public ExtraTypePredicate(Class type, Predicate filter) {
        this.type = type;
        this.filter = filter;
    }

    @Override
    public final boolean test(Object o) {
        // The value is passed uncast, so this method does no type checking of its own before
        // calling e.
        return IntentSanitizer.Builder.e(type, filter, o);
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
