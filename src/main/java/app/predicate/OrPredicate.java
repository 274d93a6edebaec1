/*
 * Predicate that is true when either wrapped predicate accepts the value; combinators build new
 * wrappers through Predicates.
 */
package app.predicate;

import androidx.core.util.Predicate;

public final class OrPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public OrPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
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
        // Short-circuits: second is tested only when first rejects obj.
        return Predicates.testOr(this.first, this.second, obj);
    }
}
