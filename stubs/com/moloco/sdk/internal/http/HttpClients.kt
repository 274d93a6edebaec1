// Stand-in for the Moloco SDK's buildHttpClient(): a real ktor client on the CIO engine.
package com.moloco.sdk.internal.http

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import java.io.File

fun buildHttpClient(storageDir: File, logTag: String): HttpClient = HttpClient(CIO)
