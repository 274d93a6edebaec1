/*
 * Wraps a SerialDescriptor so that h() returns a different serial name, while every other method
 * here forwards straight to the wrapped descriptor. Both constructor arguments are null-checked,
 * and the wrapper keeps a reference to the original rather than a copy, so element data always
 * reflects it.
 */
package serialization;

import runtime.NullChecks;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class RenamedSerialDescriptor implements SerialDescriptor {
    private final SerialDescriptor original;
    @NotNull
    private final String serialName;

    /**
     * The only member that does not delegate; it returns the name given to the constructor.
     */
    @NotNull
    public String h() {
        return this.serialName;
    }

    @NotNull
    public SerialKind getKind() {
        return this.original.getKind();
    }

    public int e() {
        return this.original.e();
    }

    /**
     * f, g, d and i pass the element index through unchanged, so indexing follows the wrapped
     * descriptor exactly.
     */
    @optin.ExperimentalApi
    @NotNull
    public String f(int index) {
        return this.original.f(index);
    }

    @optin.ExperimentalApi
    @NotNull
    public List<Annotation> g(int index) {
        return this.original.g(index);
    }

    @optin.ExperimentalApi
    @NotNull
    public SerialDescriptor d(int index) {
        return this.original.d(index);
    }

    @optin.ExperimentalApi
    public boolean i(int index) {
        return this.original.i(index);
    }

    @NotNull
    public List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    public boolean b() {
        return this.original.b();
    }

    /**
     * name is null-checked here before delegating, so a null fails in this wrapper rather than in
     * the original.
     */
    @optin.ExperimentalApi
    public int getElementIndex(@NotNull String name) {
        NullChecks.checkParameterNotNull(name, "name");
        return this.original.getElementIndex(name);
    }

    public boolean isInline() {
        return this.original.isInline();
    }

    /**
     * Arguments come name first, then descriptor; both are checked before either field is set.
     */
    public RenamedSerialDescriptor(@NotNull String serialName, @NotNull SerialDescriptor original) {
        NullChecks.checkParameterNotNull(serialName, "serialName");
        NullChecks.checkParameterNotNull(original, "original");
        this.serialName = serialName;
        this.original = original;
    }
}
