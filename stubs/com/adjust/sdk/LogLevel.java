// Stand-in for the Adjust SDK's LogLevel (the level the app sets).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
