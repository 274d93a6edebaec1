/*
 * Static helpers behind the predicate classes. The factories build And, Or, Not, Equals and Null
 * predicate objects. The test helpers hold the logic each class's test method delegates to, so
 * composed predicates evaluate by recursive test calls down the wrapper tree.
 */
package app.predicate;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class Predicates {
    public static <T> Predicate<T> isEqualTo(Object target) {
        // Choosing NullPredicate for a null target keeps EqualsPredicate from ever calling equals
        // on null.
        return target == null ?
                new NullPredicate() :
                new EqualsPredicate(target);
    }

    public static Predicate and(Predicate predicate, Predicate other) {
        // Only the added predicate is null-checked; the receiver is always a live instance when
        // called from the wrapper classes.
        Objects.requireNonNull(other);
        return new AndPredicate(predicate, other);
    }

    public static Predicate or(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new OrPredicate(predicate, other);
    }

    public static Predicate negate(Predicate predicate) {
        return new NotPredicate(predicate);
    }

    public static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }

    public static boolean isEqual(Object target, Object obj) {
        return target.equals(obj);
    }

    public static boolean testAnd(Predicate first, Predicate second, Object obj) {
        return first.test(obj) && second.test(obj);
    }

    public static boolean testOr(Predicate first, Predicate second, Object obj) {
        return first.test(obj) || second.test(obj);
    }

    public static boolean testNot(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    /**
     * Delegates to the target's own negate, so for the classes here the result is a new
     * NotPredicate around target.
     */
    public static <T> Predicate<T> not(Predicate<? super T> target) {
        Objects.requireNonNull(target);
        return (Predicate<T>) target.negate();
    }
}
