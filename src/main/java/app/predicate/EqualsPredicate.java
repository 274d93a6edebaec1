/*
 * Predicate that accepts values equal to a stored target; combinators wrap it through Predicates.
 */
package app.predicate;

import androidx.core.util.Predicate;

public final class EqualsPredicate implements Predicate {
    /**
     * Expected non-null, because test calls target.equals; Predicates.isEqualTo sends null targets
     * to NullPredicate instead.
     */
    public final Object target;

    public EqualsPredicate(Object target) {
        this.target = target;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicates.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicates.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return Predicates.isEqual(this.target, obj);
    }
}
