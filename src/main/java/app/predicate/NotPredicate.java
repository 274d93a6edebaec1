/*
 * Predicate that inverts the result of the single predicate it wraps; combinators build new
 * wrappers through Predicates.
 */
package app.predicate;

import androidx.core.util.Predicate;

public final class NotPredicate implements Predicate {
    public final Predicate predicate;

    public NotPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicates.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        // Wraps this again rather than returning the inner predicate, so negating twice nests two
        // NotPredicate layers.
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicates.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return Predicates.testNot(this.predicate, obj);
    }
}
