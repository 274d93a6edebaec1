/*
 * Success carries no data; failure carries an SdkError.
 */
package delegate;

import ads.mediation.SdkError;

/**
 * Reports how an adapter operation (initialize, load, consent) ended.
 */
public interface CompletionHandler {
    void onSuccess();

    void onError(SdkError error);
}
