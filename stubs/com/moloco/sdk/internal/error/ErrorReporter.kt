// Stand-in for the Moloco SDK's error reporter: keeps the config and reporting API it is given.
package com.moloco.sdk.internal.error

import com.moloco.sdk.internal.error.api.ErrorReportingApi
import com.moloco.sdk.internal.services.config.ConfigService

interface ErrorReporter

class ErrorReporterImpl(val configService: ConfigService, val api: ErrorReportingApi) : ErrorReporter
