// Stand-in for the Moloco SDK's ErrorReportingApi: keeps the network info and request it is given.
package com.moloco.sdk.internal.error.api

import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

class ErrorReportingApi(val networkInfo: NetworkInfoService, val request: PersistentHttpRequest)
