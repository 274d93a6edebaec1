/*
 * Defines the shared base for an ad module: subclasses supply loading, readiness checks and
 * showing for rewarded, interstitial, app-open and the int-typed loadApsAd/showApsAd ads, plus
 * config and state restore, while this class owns event routing. Five public listener slots, set
 * directly or through setters, receive callbacks only by way of the dispatcher, which picks at
 * most one slot by comparing the incoming event name with a decoded name per slot. The finishTask
 * runnable leads into the subclass's refresh, and getLogTag chooses the tag that the dispatcher
 * uses when it logs load outcomes.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONArray;

import app.ads2.AdsManager;
import app.device.Logger;
import strings.StringDecoder;

abstract public class BaseModule {

	/**
	 * Protected counter shared with subclasses; this class neither reads nor writes it, so any
	 * bounds on its value are kept by the subclass that updates it.
	 */
	protected int refreshAttempts;

	abstract public void loadApsAd(int type);

	abstract public void attach(Activity activity);

	abstract public void showApsAd(Activity activity, int type, int requestCode, int resultCode);

	abstract public void showRewarded(Activity activity, String placement);

	abstract public void restoreState(Bundle settings, Map<String, String> adUnits);

	abstract public void applyConfig(JSONArray conf);

	/**
	 * The readiness checks let callers test before showing; the base class never calls them
	 * itself, so pairing a check with the matching show call is up to the caller.
	 */
	abstract public boolean isRewardedReady();

	abstract public boolean isAppOpenReady();

	abstract public boolean isInterstitialReady();

	/**
	 * Abstract and protected: within this class it is reached only through finishTask, so each
	 * subclass decides what a refresh does.
	 */
	abstract protected void refresh();

	abstract public void showInterstitial(Activity activity, String placement);

	/**
	 * A single final Runnable that wraps refresh, so it can be handed to anything that runs
	 * Runnables; the instance never changes, so every caller gets the same object, and running it
	 * calls refresh on the concrete subclass.
	 */
	public final Runnable finishTask = new Runnable() {
		@Override
		public void run() {
			refresh();
		}
	};

	abstract public void showAppOpen(Activity activity, String placement);

	/**
	 * Public and null until set; any slot may stay unset, because the dispatcher null-checks a
	 * slot before calling it, so an event routed to an empty slot is dropped without error.
	 */
	public EventListener firstListener, secondListener, thirdListener, fourthListener, fifthListener;

	/**
	 * Replaces any earlier listener in this slot, and passing null turns that slot's callbacks
	 * off; the other four setters do the same for their own slots.
	 */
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

		// Each callback runs the same if/else-if chain: the event name is compared with each
		// slot's decoded name in order from first to fifth, and only the first match is called, so
		// later slots are never checked once one matches. A name that matches none reaches no
		// listener. data must be non-null, since getEventName is called on it before any check.
		@Override
		public void onAdHidden(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onAdHidden(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onAdHidden(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onAdHidden(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onAdHidden(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onAdHidden(data);
			}
		}

		@Override
		public void onUserRewarded(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onUserRewarded(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onUserRewarded(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onUserRewarded(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onUserRewarded(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onUserRewarded(data);
			}
		}

		@Override
		public void onAdDisplayed(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onAdDisplayed(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onAdDisplayed(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onAdDisplayed(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onAdDisplayed(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onAdDisplayed(data);
			}
		}

		// Unlike the other callbacks, this one receives the event name, error code and message as
		// separate arguments and routes on eventName directly rather than through EventData.
		@Override
		public void onAdLoadFailed(String eventName, int errorCode, String errorMessage) {
			if (StringDecoder.decode("", "").equals(eventName)) {
				if (firstListener != null)
					firstListener.onAdLoadFailed(eventName, errorCode, errorMessage);
			} else if (StringDecoder.decode("", "").equals(eventName)) {
				if (secondListener != null)
					secondListener.onAdLoadFailed(eventName, errorCode, errorMessage);
			} else if (StringDecoder.decode("", "").equals(eventName)) {
				if (thirdListener != null)
					thirdListener.onAdLoadFailed(eventName, errorCode, errorMessage);
			} else if (StringDecoder.decode("", "").equals(eventName)) {
				if (fourthListener != null)
					fourthListener.onAdLoadFailed(eventName, errorCode, errorMessage);
			} else if (StringDecoder.decode("", "").equals(eventName)) {
				if (fifthListener != null)
					fifthListener.onAdLoadFailed(eventName, errorCode, errorMessage);
			}

			// The failure is logged after routing in every case, even when no slot matched or the
			// matched slot's listener is null, with the name, code and message concatenated
			// between decoded text pieces.
			Logger.error(getLogTag(), StringDecoder.decode("", "") + eventName +
					StringDecoder.decode("", "") + errorCode + StringDecoder.decode("", "") + errorMessage);
		}

		@Override
		public void onAdLoaded(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onAdLoaded(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onAdLoaded(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onAdLoaded(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onAdLoaded(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onAdLoaded(data);
			}

			// Successful loads are also written through Logger.error after routing, for every
			// event name, whether or not a listener was called.
			Logger.error(getLogTag(), StringDecoder.decode("", "") + data.getEventName() + StringDecoder.decode("", ""));
		}

		// The revenue, show-start, load-start and click callbacks route exactly like the others
		// but log nothing.
		@Override
		public void onAdRevenuePaid(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onAdRevenuePaid(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onAdRevenuePaid(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onAdRevenuePaid(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onAdRevenuePaid(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onAdRevenuePaid(data);
			}


		}

		@Override
		public void onAdShowStarted(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onAdShowStarted(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onAdShowStarted(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onAdShowStarted(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onAdShowStarted(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onAdShowStarted(data);
			}

		}

		@Override
		public void onAdLoadStarted(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onAdLoadStarted(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onAdLoadStarted(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onAdLoadStarted(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onAdLoadStarted(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onAdLoadStarted(data);
			}

		}

		@Override
		public void onAdClicked(EventData data) {
			if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (firstListener != null)
					firstListener.onAdClicked(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (secondListener != null)
					secondListener.onAdClicked(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (thirdListener != null)
					thirdListener.onAdClicked(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fourthListener != null)
					fourthListener.onAdClicked(data);
			} else if (StringDecoder.decode("", "").equals(data.getEventName())) {
				if (fifthListener != null)
					fifthListener.onAdClicked(data);
			}

		}

	};

	/**
	 * Starts from a default decoded tag and swaps in a second decoded tag only when the runtime
	 * object is an AdsManager; the check uses instanceof, so subclasses of AdsManager get that tag
	 * too. Because the method is protected and not final, a subclass can also override it
	 * outright.
	 */
	protected String getLogTag() {
		String TAG = StringDecoder.decode("", "");

		if (this instanceof AdsManager) {
			TAG = StringDecoder.decode("", "");
		}

		return TAG;
	}

}
