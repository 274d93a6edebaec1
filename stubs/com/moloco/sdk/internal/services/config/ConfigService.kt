// Stand-in for the Moloco SDK's config service: with no init config received, each read gets its fallback.
package com.moloco.sdk.internal.services.config

interface ConfigService {
    fun <T> getConfig(type: Class<T>, default: T): T
}

class ConfigServiceImpl : ConfigService {
    override fun <T> getConfig(type: Class<T>, default: T): T = default
}
