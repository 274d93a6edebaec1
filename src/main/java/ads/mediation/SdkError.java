/*
 * Error contract made of a numeric code, a description and a domain string; BaseSdkError
 * implements it.
 */
package ads.mediation;

public interface SdkError {
    int getCode();

    String getDescription();

    String getDomain();
}
