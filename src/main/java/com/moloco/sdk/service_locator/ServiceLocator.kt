/*
 * Builds and hands out the SDK's internal services from one process-wide object, grouped into
 * nested objects by area. Most accessors read a `by lazy` property, so the service is built on the
 * first call and the same instance is returned afterwards. `screenInfo`, `adRendererInfo`,
 * `adRenderer`, `userStorage` and `eventService` build a new object on every call. Groups depend
 * on each other only through accessor calls inside lazy blocks, so build order follows first use,
 * not the order of declaration. The `Sdk` instance is kept separately and is created once, from
 * the first init response passed in.
 */
package com.moloco.sdk.service_locator

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.Init
import com.moloco.sdk.internal.AppInfo
import com.moloco.sdk.internal.AppInfoImpl
import com.moloco.sdk.internal.Sdk
import com.moloco.sdk.internal.SdkImpl
import com.moloco.sdk.internal.android_context.applicationContext
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.internal.error.ErrorReporterImpl
import com.moloco.sdk.internal.error.api.ErrorReportingApi
import com.moloco.sdk.internal.error.crash.CrashReporter
import com.moloco.sdk.internal.error.crash.CrashReporterImpl
import com.moloco.sdk.internal.error.crash.CrashReportingHandler
import com.moloco.sdk.internal.error.crash.filters.DefaultCrashFilter
import com.moloco.sdk.internal.http.buildHttpClient
import com.moloco.sdk.internal.services.ClockService
import com.moloco.sdk.internal.services.ClockServiceImpl
import com.moloco.sdk.internal.services.ConnectivityService
import com.moloco.sdk.internal.services.ConnectivityServiceImpl
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.DeviceInfoServiceImpl
import com.moloco.sdk.internal.services.LoggerService
import com.moloco.sdk.internal.services.LoggerServiceImpl
import com.moloco.sdk.internal.services.NetworkConnectivityService
import com.moloco.sdk.internal.services.NetworkConnectivityServiceImpl
import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.internal.services.NetworkInfoServiceImpl
import com.moloco.sdk.internal.services.PreferencesService
import com.moloco.sdk.internal.services.PreferencesServiceImpl
import com.moloco.sdk.internal.services.ProcessorService
import com.moloco.sdk.internal.services.ProcessorServiceImpl
import com.moloco.sdk.internal.services.SchedulerService
import com.moloco.sdk.internal.services.SchedulerServiceImpl
import com.moloco.sdk.internal.services.SessionObserver
import com.moloco.sdk.internal.services.SessionObserverImpl
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import com.moloco.sdk.internal.services.StorageService
import com.moloco.sdk.internal.services.StorageServiceImpl
import com.moloco.sdk.internal.services.ThreadPoolService
import com.moloco.sdk.internal.services.ThreadPoolServiceImpl
import com.moloco.sdk.internal.services.analytics.AnalyticsTracker
import com.moloco.sdk.internal.services.analytics.AnalyticsTrackerImpl
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.internal.services.config.ConfigServiceImpl
import com.moloco.sdk.internal.services.events.EventLoggerImpl
import com.moloco.sdk.internal.services.events.EventServiceImpl
import com.moloco.sdk.internal.services.init.InitApi
import com.moloco.sdk.internal.services.init.InitApiImpl
import com.moloco.sdk.internal.services.init.InitHandler
import com.moloco.sdk.internal.services.init.InitHandlerImpl
import com.moloco.sdk.internal.services.init.InitTracker
import com.moloco.sdk.internal.services.init.InitTrackerImpl
import com.moloco.sdk.internal.services.proto.ProtoCodec
import com.moloco.sdk.internal.services.proto.ProtoCodecImpl
import com.moloco.sdk.internal.services.usertracker.UserStateStore
import com.moloco.sdk.internal.services.usertracker.UserStateStoreImpl
import com.moloco.sdk.internal.services.usertracker.UserStorage
import com.moloco.sdk.internal.services.usertracker.UserStorageImpl
import com.moloco.sdk.internal.services.usertracker.UserTracker
import com.moloco.sdk.internal.services.usertracker.UserTrackerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererInfoImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ScreenInfoService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ScreenInfoServiceImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.createAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheDirectory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFetcher
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoaderImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.defaultMediaCacheConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportSocket
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportSocketImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.persistentHttpRequest
import io.ktor.client.HttpClient

/**
 * The lint suppression covers this singleton keeping services that hold a Context for as long as
 * the process lives.
 */
@SuppressLint("StaticFieldLeak")
internal object ServiceLocator {
    /**
     * Every Context-taking constructor below gets its Context through this call; nothing is cached
     * here, and each call asks `applicationContext()` again.
     */
    fun appContext(): Context = applicationContext()

    /**
     * Each service here takes only the Context, so any of them can be built first. Kotlin's
     * default `lazy` is synchronized, so two threads making the first call at the same time still
     * share one instance.
     */
    object CoreServices {
        private val clockFactory by lazy { ClockServiceImpl(appContext()) }
        fun clock(): ClockService = clockFactory

        private val storageFactory by lazy { StorageServiceImpl(appContext()) }
        fun storage(): StorageService = storageFactory

        private val connectivityFactory by lazy { ConnectivityServiceImpl(appContext()) }
        fun connectivity(): ConnectivityService = connectivityFactory

        private val processorFactory by lazy { ProcessorServiceImpl(appContext()) }
        fun processor(): ProcessorService = processorFactory

        private val schedulerFactory by lazy { SchedulerServiceImpl(appContext()) }
        fun scheduler(): SchedulerService = schedulerFactory

        private val loggerFactory by lazy { LoggerServiceImpl(appContext()) }
        fun logger(): LoggerService = loggerFactory

        private val threadPoolFactory by lazy { ThreadPoolServiceImpl(appContext()) }
        fun threadPool(): ThreadPoolService = threadPoolFactory
    }

    object NetworkServices {
        /**
         * The storage and logger services are invoked only when the client is first built. The
         * single client that results is shared by the media fetcher, the media downloader and the
         * init API.
         */
        private val httpClientFactory by lazy {
            buildHttpClient(CoreServices.storage().invoke(), CoreServices.logger().invoke())
        }
        fun httpClient(): HttpClient = httpClientFactory

        private val connectivityServiceFactory by lazy {
            // Unlike the HTTP client, this takes the logger service object itself rather than the
            // result of invoking it.
            NetworkConnectivityServiceImpl(appContext(), CoreServices.logger())
        }
        fun connectivityService(): NetworkConnectivityService = connectivityServiceFactory

        /**
         * This reads `socket()`, which is declared further down; that works because both are lazy,
         * so the socket is built on demand when the transport is first requested.
         */
        private val transportFactory by lazy { PersistentTransport.create(socket()) }
        fun transport(): PersistentTransport = transportFactory

        private val socketFactory by lazy { TransportSocketImpl(appContext()) }
        fun socket(): TransportSocket = socketFactory
    }

    object SystemServices {
        private val deviceInfoFactory by lazy { DeviceInfoServiceImpl(appContext()) }
        fun deviceInfo(): DeviceInfoService = deviceInfoFactory

        /**
         * Not cached, so every caller gets a fresh instance bound to the Context at call time.
         */
        fun screenInfo(): ScreenInfoService = ScreenInfoServiceImpl(appContext())

        private val networkInfoFactory by lazy { NetworkInfoServiceImpl() }
        fun networkInfo(): NetworkInfoService = networkInfoFactory

        private val protoCodecFactory by lazy { ProtoCodecImpl() }
        fun protoCodec(): ProtoCodec = protoCodecFactory

        /**
         * Also not cached, so a new instance is made on each call.
         */
        fun adRendererInfo(): AdRendererInfo = AdRendererInfoImpl()

        private val appInfoFactory by lazy { AppInfoImpl() }
        fun appInfo(): AppInfo = appInfoFactory

        /**
         * The cast is non-null, so a missing or differently typed system service throws on first
         * access instead of yielding null.
         */
        private val activityManagerFactory by lazy {
            (appContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        }
        fun activityManager(): ActivityManager = activityManagerFactory
    }

    object ConfigServices {
        private val configFactory by lazy { ConfigServiceImpl() }
        fun config(): ConfigService = configFactory
    }

    object CrashReporterServices {
        /**
         * Crash reports pass through a filter list with one `DefaultCrashFilter`. They go out
         * through an `ErrorReportingApi` built here, which is a separate instance from the one
         * `errorReporter()` builds. Each one calls `persistentHttpRequest()` itself.
         */
        private val crashReporterFactory by lazy {
            CrashReporterImpl(
                CrashReportingHandler(
                    listOf(DefaultCrashFilter()),
                    ErrorReportingApi(
                        SystemServices.networkInfo(),
                        persistentHttpRequest()
                    )
                )
            )
        }
        fun crashReporter(): CrashReporter = crashReporterFactory
    }

    object AnalyticsServices {
        /**
         * The tracker gets a brand-new event service, because `eventService()` is uncached. That
         * event service stays with the tracker for the life of the process, while other callers of
         * `eventService()` get their own.
         */
        private val analyticsTrackerFactory by lazy {
            AnalyticsTrackerImpl(NetworkServices.transport(), EventServices.eventService(), EventServices.eventLogger())
        }
        fun analyticsTracker(): AnalyticsTracker = analyticsTrackerFactory

        private val sessionObserverFactory by lazy {
            // The listener comes from the lazy `backgroundListener()`, so the session observer and
            // any direct caller of `backgroundListener()` share one listener object.
            SessionObserverImpl(ProcessLifecycleOwner.get().lifecycle, backgroundListener())
        }
        fun sessionObserver(): SessionObserver = sessionObserverFactory

        private val errorReporterFactory by lazy {
            // The config service is passed in when the reporter is built. The media downloader,
            // the media fetcher and every ad renderer all share this single reporter.
            ErrorReporterImpl(
                ConfigServices.config(),
                ErrorReportingApi(
                    SystemServices.networkInfo(),
                    persistentHttpRequest()
                )
            )
        }
        fun errorReporter(): ErrorReporter = errorReporterFactory

        private val backgroundListenerFactory by lazy {
            // Building this first triggers `analyticsTracker()`, which in turn builds the
            // transport, its socket and a fresh event service if they don't exist yet.
            SingleObserverBackgroundThenForegroundAnalyticsListener(
                AnalyticsServices.analyticsTracker(),
                SystemServices.networkInfo()
            )
        }
        fun backgroundListener(): SingleObserverBackgroundThenForegroundAnalyticsListener = backgroundListenerFactory
    }

    object AdRendererServices {
        /**
         * A getter, not a lazy value: every read calls `createAdRenderer` again, while the media
         * loader and error reporter passed in stay the shared instances.
         */
        val adRenderer: AdRenderer
            get() = createAdRenderer(
                MediaServices.mediaLoader(),
                AnalyticsServices.errorReporter()
            )
    }

    object MediaServices {
        private val mediaCacheFactory by lazy {
            // Whatever `getConfig` returns on the first access is kept for the life of the
            // process. The default config is passed as the fallback argument.
            ConfigServices.config().getConfig(MediaCacheConfig::class.java, defaultMediaCacheConfig())
        }
        fun mediaCache(): MediaCacheConfig = mediaCacheFactory

        private val mediaLoaderFactory by lazy {
            // The downloader and the fetcher receive the same scheduler, error reporter and HTTP
            // client instances. They also get the same cached media cache config that
            // `MediaLoaderImpl` receives.
            val downloader = MediaDownloader(
                mediaCache(),
                CoreServices.scheduler(),
                AnalyticsServices.errorReporter(),
                NetworkServices.httpClient(),
            )
            // The cache directory is identified by the fixed name given below. Changing that name
            // points the loader at a different directory from the one earlier runs wrote to.
            MediaLoaderImpl(
                mediaCache(),
                MediaFetcher(
                    scheduler = CoreServices.scheduler(),
                    errorReporter = AnalyticsServices.errorReporter(),
                    httpClient = NetworkServices.httpClient(),
                ),
                downloader,
                MediaCacheDirectory(
                    appContext = appContext(),
                    directoryName = "com.moloco.sdk.xenoss.sdkdevkit.android.cache"
                ),
            )
        }

        fun mediaLoader(): MediaLoader = mediaLoaderFactory
    }

    object StorageServices {
        /**
         * Values go into the private `moloco_sdk_preferences` file. Renaming it means values
         * stored by earlier runs are no longer read.
         */
        private val preferencesFactory by lazy {
            PreferencesServiceImpl(
                appContext().getSharedPreferences("moloco_sdk_preferences", Context.MODE_PRIVATE)
            )
        }

        fun preferences(): PreferencesService = preferencesFactory
    }

    object EventServices {
        /**
         * This tracker is built once over the shared preferences service, so everything reading
         * user state goes through one tracker instance.
         */
        private val userTrackerFactory by lazy { UserTrackerImpl(StorageServices.preferences()) }
        fun userTracker(): UserTracker = userTrackerFactory

        /**
         * `userStorage()` returns a new object each call. The state store below captures only the
         * one made on its first build, so direct callers of `userStorage()` do not share storage
         * with it.
         */
        fun userStorage(): UserStorage = UserStorageImpl()
        private val userStateStoreFactory by lazy { UserStateStoreImpl(userStorage(), userTracker()) }
        fun userStateStore(): UserStateStore = userStateStoreFactory

        private val eventLoggerFactory by lazy { EventLoggerImpl() }
        fun eventLogger(): EventLogger = eventLoggerFactory

        /**
         * Each call creates a new `EventServiceImpl`, but every dependency except the version
         * literal comes from a cached accessor, so all event services share them. The same version
         * literal is also passed to `InitApiImpl`.
         */
        fun eventService(): EventService {
            return EventServiceImpl(
                CoreServices.storage(),
                NetworkServices.connectivityService(),
                CoreServices.logger(),
                CoreServices.threadPool(),
                userStateStore(),
                SystemServices.deviceInfo(),
                SystemServices.protoCodec(),
                eventLogger(),
                "3.6.1",
            )
        }
    }

    object InitServices {
        /**
         * The init API shares the HTTP client and the user state store with the rest of the SDK.
         * Both are built here if init is the first thing to need them.
         */
        private val initApiFactory by lazy {
            InitApiImpl(
                CoreServices.logger(),
                CoreServices.storage(),
                EventServices.userStateStore(),
                "3.6.1",
                "https://sdkapi.dsp-api.example/v2/init",
                3000L,
                NetworkServices.httpClient(),
            )
        }
        fun initApi(): InitApi = initApiFactory

        /**
         * The handler wraps the single cached init API, so repeated `initHandler()` calls never
         * build a second API.
         */
        private val initHandlerFactory by lazy { InitHandlerImpl(initApi()) }
        fun initHandler(): InitHandler = initHandlerFactory

        private val initTrackerFactory by lazy {
            // Init tracking posts through `persistentHttpRequest()`, not through the shared
            // `HttpClient` used by `initApi()`.
            InitTrackerImpl(
                "https://sdkopmetrics-us.dsp-api.example/v1/tracking/init",
                persistentHttpRequest()
            )
        }
        fun initTracker(): InitTracker = initTrackerFactory

        @Volatile
        private var sdkInstance: Sdk? = null

        // Double-checked locking so only one instance is ever created.
        fun sdk(initResponse: Init.SDKInitResponse): Sdk {
            // Only the first successful call uses its argument. For example, if `sdk(a)` and then
            // `sdk(b)` are called, both return the `SdkImpl` built from `a`. The lock is taken
            // only while no instance exists yet.
            return sdkInstance ?: synchronized(this) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from building a second instance after another thread has set it. A new event
                // service is created only at this point.
                sdkInstance ?: SdkImpl(
                    initResponse = initResponse,
                    eventService = EventServices.eventService(),
                ).also { sdkInstance = it }
            }
        }
    }

}
