// Stand-in for the Moloco SDK's persistent transport: a transport over the socket it is given, and a new request per call.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import android.content.Context

interface TransportSocket

class TransportSocketImpl(val context: Context) : TransportSocket

interface PersistentTransport {
    val socket: TransportSocket

    companion object {
        fun create(socket: TransportSocket): PersistentTransport = object : PersistentTransport {
            override val socket = socket
        }
    }
}

class PersistentHttpRequest

fun persistentHttpRequest(): PersistentHttpRequest = PersistentHttpRequest()
