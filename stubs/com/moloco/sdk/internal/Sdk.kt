// Stand-in for the Moloco SDK's Sdk and AppInfo: plain holders of what the service locator passes.
package com.moloco.sdk.internal

import com.moloco.sdk.Init
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService

interface AppInfo

class AppInfoImpl : AppInfo

interface Sdk

class SdkImpl(val initResponse: Init.SDKInitResponse, val eventService: EventService) : Sdk
