/*
 * Defines a kind hierarchy whose toString is the simple class name and whose hashCode is that
 * name's hash; equals is not overridden, so equality stays identity. EnumKind and ContextualKind
 * each expose one instance through INSTANCE.
 */
package serialization;

import runtime.ClassRefs;
import runtime.ConstructorMarker;
import runtime.NullChecks;

import org.jetbrains.annotations.NotNull;

@optin.ExperimentalApi
public abstract class SerialKind {
    private SerialKind() {
    }

    /**
     * The marker argument is ignored; subclasses pass null and the call simply runs the private
     * constructor.
     */
    public SerialKind(ConstructorMarker marker) {
        this();
    }

    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // checkNotNull fails if the class has no simple name; for EnumKind.INSTANCE the result is
        // "EnumKind".
        String simpleName = ClassRefs.kotlinClassOf(this.getClass()).getSimpleName();
        NullChecks.checkNotNull(simpleName);
        return simpleName;
    }

    @optin.ExperimentalApi
    public static final class EnumKind extends SerialKind {
        @NotNull
        public static final EnumKind INSTANCE = new EnumKind();

        private EnumKind() {
            super(null);
        }
    }

    @optin.ExperimentalApi
    public static final class ContextualKind extends SerialKind {
        @NotNull
        public static final ContextualKind INSTANCE = new ContextualKind();

        private ContextualKind() {
            super(null);
        }
    }
}
