// Stand-in for the Moloco SDK's DefaultCrashFilter.
package com.moloco.sdk.internal.error.crash.filters

class DefaultCrashFilter
