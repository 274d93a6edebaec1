/*
 * Receives errors of one SdkError subtype; BaseAdAdapter sends it BaseSdkError values.
 */
package ads.mediation;

public interface ErrorHandler<T extends SdkError> {
    public void handleError(T error);
}
