// Stand-in for the Moloco SDK's crash reporter: keeps the handler, filters and API it is given.
package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.error.api.ErrorReportingApi
import com.moloco.sdk.internal.error.crash.filters.DefaultCrashFilter

interface CrashReporter

class CrashReporterImpl(val handler: CrashReportingHandler) : CrashReporter

class CrashReportingHandler(val filters: List<DefaultCrashFilter>, val api: ErrorReportingApi)
