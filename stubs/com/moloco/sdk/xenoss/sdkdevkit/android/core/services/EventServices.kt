// Stand-in for the Moloco SDK's EventLogger and EventService types.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

interface EventLogger

interface EventService
