// Stand-in for the Moloco SDK's event logger and event service: plain holders of what they are given.
package com.moloco.sdk.internal.services.events

import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.LoggerService
import com.moloco.sdk.internal.services.NetworkConnectivityService
import com.moloco.sdk.internal.services.StorageService
import com.moloco.sdk.internal.services.ThreadPoolService
import com.moloco.sdk.internal.services.proto.ProtoCodec
import com.moloco.sdk.internal.services.usertracker.UserStateStore
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService

class EventLoggerImpl : EventLogger

class EventServiceImpl(
    val storage: StorageService,
    val connectivity: NetworkConnectivityService,
    val logger: LoggerService,
    val threadPool: ThreadPoolService,
    val userStateStore: UserStateStore,
    val deviceInfo: DeviceInfoService,
    val protoCodec: ProtoCodec,
    val eventLogger: EventLogger,
    val sdkVersion: String,
) : EventService
