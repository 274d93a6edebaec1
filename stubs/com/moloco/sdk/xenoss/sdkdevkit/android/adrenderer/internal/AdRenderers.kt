// Stand-in for the Moloco SDK's ad renderer pieces: plain holders of what they are given.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoader

interface AdRenderer

private class AdRendererImpl(val mediaLoader: MediaLoader, val errorReporter: ErrorReporter) : AdRenderer

fun createAdRenderer(mediaLoader: MediaLoader, errorReporter: ErrorReporter): AdRenderer =
    AdRendererImpl(mediaLoader, errorReporter)

interface AdRendererInfo

class AdRendererInfoImpl : AdRendererInfo

interface ScreenInfoService

class ScreenInfoServiceImpl(val context: Context) : ScreenInfoService
