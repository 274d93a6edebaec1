// Stand-in for SLF4J's IMarkerFactory, under the member names the app calls
// (c: the marker of a name, a: a new detached marker), returning the app's logging.Marker.
package org.slf4j;

import logging.Marker;

public interface IMarkerFactory {

    Marker c(String name);

    Marker a(String name);
}
