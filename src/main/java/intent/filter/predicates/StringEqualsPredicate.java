/*
 * A predicate that accepts only a string equal to the one fixed at construction. The and, or and
 * negate methods combine it with other predicates through Predicates.
 */
package intent.filter.predicates;

import androidx.core.util.Predicate;

import app.predicate.Predicates;

public final class StringEqualsPredicate implements Predicate {
    public final String expected;

    public StringEqualsPredicate(String expected) {
        this.expected = expected;
    }

    @Override
    public final boolean test(Object o) {
        // The match is case-sensitive, so "abc" against "ABC" is false, and a null argument is
        // false. A null expected value throws NullPointerException.
        return expected.equals((String)o);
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
