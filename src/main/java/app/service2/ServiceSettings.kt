/*
 * Adapts a ServiceConfig to two NetworkConfig interfaces. The fixed values are copied once at
 * construction, while the time and the API key are fetched on each access.
 */
package app.service2

import app.integrity2.AigenerateSdk
import app.sdkconfig.ServiceConfig
import app.di5.DIContainer
import network.NetworkConfig

class ServiceSettings(
    private val config: ServiceConfig
) : NetworkConfig, app.config.network.NetworkConfig {
    override val endpointUrl: String = config.endpointUrl
    override val appId: String = config.appId
    override val secretKey: String = config.secretKey
    override val environment: String = config.environment
    override val cacheTtlMillis: Long = config.cacheTtlMillis
    /**
     * Getter, so every read asks the server time afresh.
     */
    override val currentTime: Long get() = AigenerateSdk.serverTime

    override var ready = false
        private set

    /**
     * Reads the key from the DI container's file source on every call instead of storing it.
     */
    override fun getApiKey(): String {
        return DIContainer.services.getFileSource().serviceApiKey
    }
}
