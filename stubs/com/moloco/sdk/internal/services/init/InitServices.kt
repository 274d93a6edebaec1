// Stand-in for the Moloco SDK's init API, handler and tracker: plain holders of what they are given.
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.internal.services.LoggerService
import com.moloco.sdk.internal.services.StorageService
import com.moloco.sdk.internal.services.usertracker.UserStateStore
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import io.ktor.client.HttpClient

interface InitApi

class InitApiImpl(
    val logger: LoggerService,
    val storage: StorageService,
    val userStateStore: UserStateStore,
    val sdkVersion: String,
    val endpoint: String,
    val timeoutMillis: Long,
    val httpClient: HttpClient,
) : InitApi

interface InitHandler

class InitHandlerImpl(val initApi: InitApi) : InitHandler

interface InitTracker

class InitTrackerImpl(val url: String, val request: PersistentHttpRequest) : InitTracker
