/*
 * Nine callbacks, one for each stage of an ad. Only a failed load gets no record; it receives the
 * event name, an error code and a message instead.
 */
package analytics;

// Receives the ad events of one module or ad unit; each carries the event's record.
public interface EventListener {

	void onAdHidden(EventData data);

	void onUserRewarded(EventData data);

	void onAdDisplayed(EventData data);

	void onAdLoadFailed(String eventName, int errorCode, String errorMessage);

	void onAdLoaded(EventData data);

	void onAdRevenuePaid(EventData data);

	void onAdShowStarted(EventData data);

	void onAdLoadStarted(EventData data);

	void onAdClicked(EventData data);
}
