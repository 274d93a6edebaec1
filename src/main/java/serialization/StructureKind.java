/*
 * Adds four singleton structure kinds, OBJECT, CLASS, MAP and LIST, under SerialKind, each with a
 * private constructor and one INSTANCE. Since SerialKind builds toString and hashCode from the
 * simple class name, each prints as its class name, for example "MAP".
 */
package serialization;

import runtime.ConstructorMarker;

import org.jetbrains.annotations.NotNull;

@optin.ExperimentalApi
public abstract class StructureKind extends SerialKind {
    private StructureKind() {
        super(null);
    }

    /**
     * The marker is discarded; the private constructor does the work, passing null up to
     * SerialKind.
     */
    public StructureKind(ConstructorMarker marker) {
        this();
    }

    public static final class OBJECT extends StructureKind {
        @NotNull
        public static final OBJECT INSTANCE = new OBJECT();

        private OBJECT() {
            super(null);
        }
    }

    public static final class CLASS extends StructureKind {
        @NotNull
        public static final CLASS INSTANCE = new CLASS();

        private CLASS() {
            super(null);
        }
    }

    public static final class MAP extends StructureKind {
        @NotNull
        public static final MAP INSTANCE = new MAP();

        private MAP() {
            super(null);
        }
    }

    public static final class LIST extends StructureKind {
        @NotNull
        public static final LIST INSTANCE = new LIST();

        private LIST() {
            super(null);
        }
    }
}
