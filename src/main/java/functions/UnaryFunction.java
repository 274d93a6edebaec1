/*
 * A one-argument function from P to R, called through invoke.
 */
package functions;

public interface UnaryFunction<P, R> {

    R invoke(P value);
}
