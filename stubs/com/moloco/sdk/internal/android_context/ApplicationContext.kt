// Stand-in for the Moloco SDK's applicationContext(): the running process's Application.
package com.moloco.sdk.internal.android_context

import android.app.ActivityThread
import android.content.Context

fun applicationContext(): Context = checkNotNull(ActivityThread.currentApplication()) { "No application yet" }
