// Stand-in for the Moloco SDK's media cache, fetcher, downloader and loader: plain holders of what they are given.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.content.Context
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.internal.services.SchedulerService
import io.ktor.client.HttpClient

class MediaCacheConfig

fun defaultMediaCacheConfig(): MediaCacheConfig = MediaCacheConfig()

class MediaCacheDirectory(val appContext: Context, val directoryName: String)

class MediaDownloader(
    val config: MediaCacheConfig,
    val scheduler: SchedulerService,
    val errorReporter: ErrorReporter,
    val httpClient: HttpClient,
)

class MediaFetcher(val scheduler: SchedulerService, val errorReporter: ErrorReporter, val httpClient: HttpClient)

interface MediaLoader

class MediaLoaderImpl(
    val config: MediaCacheConfig,
    val fetcher: MediaFetcher,
    val downloader: MediaDownloader,
    val directory: MediaCacheDirectory,
) : MediaLoader
