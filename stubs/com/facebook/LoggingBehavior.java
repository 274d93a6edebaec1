// Stand-in for the Facebook SDK's LoggingBehavior (the behaviour the app enables).
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
