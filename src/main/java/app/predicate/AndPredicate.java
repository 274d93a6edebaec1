/*
 * Predicate that is true only when both wrapped predicates accept the value. Its and, or and
 * negate calls build further wrapper predicates through Predicates.
 */
package app.predicate;

import androidx.core.util.Predicate;

public final class AndPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public AndPredicate(Predicate first, Predicate second) {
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
        // Short-circuits: second is not tested when first rejects obj.
        return Predicates.testAnd(this.first, this.second, obj);
    }
}
