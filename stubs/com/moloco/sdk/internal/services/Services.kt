// Stand-in for the Moloco SDK's core services: each keeps what the service locator passes it.
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import com.moloco.sdk.internal.services.analytics.AnalyticsTracker
import java.io.File

interface ClockService

class ClockServiceImpl(val context: Context) : ClockService

interface StorageService {
    operator fun invoke(): File
}

class StorageServiceImpl(val context: Context) : StorageService {
    override fun invoke(): File = context.cacheDir
}

interface ConnectivityService

class ConnectivityServiceImpl(val context: Context) : ConnectivityService

interface ProcessorService

class ProcessorServiceImpl(val context: Context) : ProcessorService

interface SchedulerService

class SchedulerServiceImpl(val context: Context) : SchedulerService

interface LoggerService {
    operator fun invoke(): String
}

class LoggerServiceImpl(val context: Context) : LoggerService {
    override fun invoke(): String = context.packageName
}

interface ThreadPoolService

class ThreadPoolServiceImpl(val context: Context) : ThreadPoolService

interface NetworkConnectivityService

class NetworkConnectivityServiceImpl(val context: Context, val logger: LoggerService) : NetworkConnectivityService

interface DeviceInfoService

class DeviceInfoServiceImpl(val context: Context) : DeviceInfoService

interface NetworkInfoService

class NetworkInfoServiceImpl : NetworkInfoService

interface PreferencesService

class PreferencesServiceImpl(val preferences: SharedPreferences) : PreferencesService

class SingleObserverBackgroundThenForegroundAnalyticsListener(
    val analyticsTracker: AnalyticsTracker,
    val networkInfo: NetworkInfoService,
)

interface SessionObserver

class SessionObserverImpl(
    val lifecycle: Lifecycle,
    val listener: SingleObserverBackgroundThenForegroundAnalyticsListener,
) : SessionObserver
