package analytics;

// Receives the ad events of one module or ad unit; each carries the event's record.
public interface EventListener {

	void onEventTrack(EventData data);

	void onProfileSet(EventData data);

	void onProfileUpdate(EventData data);

	void onError(String eventName, int errorCode, String errorMessage);

	void onCustomEvent(EventData data);

	void onSessionEnd(EventData data);

	void onSessionStart(EventData data);

	void onLogin(EventData data);

	void onRevenue(EventData data);
}
