// Stand-in for the Adjust SDK's AdjustConfig: keeps the settings and listeners the app gives it.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public boolean sendInBackground;
    public LogLevel logLevel;
    public String fbAppId;
    public OnAttributionChangedListener onAttributionChangedListener;
    public OnSessionTrackingFailedListener onSessionTrackingFailedListener;
    public OnEventTrackingFailedListener onEventTrackingFailedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void enableSendingInBackground() {
        sendInBackground = true;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) {
        onSessionTrackingFailedListener = listener;
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        onEventTrackingFailedListener = listener;
    }
}
