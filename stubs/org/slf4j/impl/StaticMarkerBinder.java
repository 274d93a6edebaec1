// Stand-in for a logging backend's SLF4J StaticMarkerBinder: binds one marker factory for the process.
package org.slf4j.impl;

import logsupport.NoopMarkerFactory;

import org.slf4j.IMarkerFactory;

public class StaticMarkerBinder {
    public static final StaticMarkerBinder SINGLETON = new StaticMarkerBinder();

    private final IMarkerFactory markerFactory = new NoopMarkerFactory();

    private StaticMarkerBinder() {
    }

    public static StaticMarkerBinder getSingleton() {
        return SINGLETON;
    }

    public IMarkerFactory getMarkerFactory() {
        return markerFactory;
    }
}
