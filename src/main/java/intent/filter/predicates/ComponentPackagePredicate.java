/*
 * A predicate bound to a package name given at construction. test sends that name and the tested
 * ComponentName to IntentSanitizer.Builder.c, and the and, or and negate methods combine it
 * through Predicates.
 */
package intent.filter.predicates;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

import app.predicate.Predicates;

public final class ComponentPackagePredicate implements Predicate {
    public final String packageName;

    public ComponentPackagePredicate(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean test(Object o) {
        // The stored packageName goes first and the cast component second. An argument that is not
        // a ComponentName throws ClassCastException here.
        return IntentSanitizer.Builder.c(packageName, (ComponentName) o);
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
