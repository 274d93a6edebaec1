// Stand-in for the Moloco SDK's analytics tracker: keeps the transport, event service and logger it is given.
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport

interface AnalyticsTracker

class AnalyticsTrackerImpl(
    val transport: PersistentTransport,
    val eventService: EventService,
    val eventLogger: EventLogger,
) : AnalyticsTracker
