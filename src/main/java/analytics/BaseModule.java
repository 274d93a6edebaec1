package analytics;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONArray;

import app.ads2.AdsManager;
import app.device.Logger;
import strings.StringDecoder;

abstract public class BaseModule {

	protected int refreshAttempts;

	abstract public void setLevel(int type);

	abstract public void attach(Activity activity);

	abstract public void handleResult(Activity activity, int type, int requestCode, int resultCode);

	abstract public void onPageLoad(Activity activity, String placement);

	abstract public void restoreState(Bundle settings, Map<String, String> adUnits);

	abstract public void applyConfig(JSONArray conf);

	abstract public boolean isReady();

	abstract public boolean isActive();

	abstract public boolean isLoading();

	abstract protected void refresh();

	abstract public void openPage(Activity activity, String placement);

	public final Runnable finishTask = new Runnable() {
		@Override
		public void run() {
			refresh();
		}
	};

	abstract public void loadPage(Activity activity, String placement);

	public EventListener firstListener, secondListener, thirdListener, fourthListener, fifthListener;

	public void setFifthListener(EventListener fifthListener) {
		this.fifthListener = fifthListener;
	}

	public void setFourthListener(EventListener fourthListener) {
		this.fourthListener = fourthListener;
	}

	public void setThirdListener(EventListener thirdListener) {
		this.thirdListener = thirdListener;
	}

	public void setSecondListener(EventListener secondListener) {
		this.secondListener = secondListener;
	}

	public void setFirstListener(EventListener firstListener) {
		this.firstListener = firstListener;
	}

	// Routes each callback to the listener registered for the event's name
	protected final EventListener dispatcher = new EventListener() {

		@Override
		public void onEventTrack(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onEventTrack(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onEventTrack(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onEventTrack(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onEventTrack(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onEventTrack(data);
			}
		}

		@Override
		public void onProfileSet(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onProfileSet(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onProfileSet(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onProfileSet(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onProfileSet(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onProfileSet(data);
			}
		}

		@Override
		public void onProfileUpdate(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onProfileUpdate(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onProfileUpdate(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onProfileUpdate(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onProfileUpdate(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onProfileUpdate(data);
			}
		}

		@Override
		public void onError(String eventName, int errorCode, String errorMessage) {
			if (StringDecoder.decode("", "").equals(eventName)) {
				if (firstListener != null)
					firstListener.onError(eventName, errorCode, errorMessage);
			} else if (StringDecoder.decode("", "").equals(eventName)) {
				if (secondListener != null)
					secondListener.onError(eventName, errorCode, errorMessage);
			} else if (StringDecoder.decode("", "").equals(eventName)) {
				if (thirdListener != null)
					thirdListener.onError(eventName, errorCode, errorMessage);
			} else if (StringDecoder.decode("", "").equals(eventName)) {
				if (fourthListener != null)
					fourthListener.onError(eventName, errorCode, errorMessage);
			} else if (StringDecoder.decode("", "").equals(eventName)) {
				if (fifthListener != null)
					fifthListener.onError(eventName, errorCode, errorMessage);
			}

			Logger.error(getLogTag(), StringDecoder.decode("", "") + eventName +
					StringDecoder.decode("", "") + errorCode + StringDecoder.decode("", "") + errorMessage);
		}

		@Override
		public void onCustomEvent(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onCustomEvent(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onCustomEvent(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onCustomEvent(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onCustomEvent(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onCustomEvent(data);
			}

			Logger.error(getLogTag(), StringDecoder.decode("", "") + data.getEventName() + StringDecoder.decode("", ""));
		}

		@Override
		public void onSessionEnd(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onSessionEnd(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onSessionEnd(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onSessionEnd(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onSessionEnd(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onSessionEnd(data);
			}


		}

		@Override
		public void onSessionStart(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onSessionStart(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onSessionStart(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onSessionStart(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onSessionStart(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onSessionStart(data);
			}

		}

		@Override
		public void onLogin(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onLogin(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onLogin(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onLogin(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onLogin(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onLogin(data);
			}

		}

		@Override
		public void onRevenue(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onRevenue(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onRevenue(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onRevenue(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onRevenue(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onRevenue(data);
			}

		}

	};

	protected String getLogTag() {
		String TAG = StringDecoder.decode("", "");

		if (this instanceof AdsManager) {
			TAG = StringDecoder.decode("", "");
		}

		return TAG;
	}

}
