/*
 * Holds a service configuration and an app name, built through a Builder whose setters return the
 * same builder for chaining.
 */
package app.config

import app.service.ServiceConfig

class AppConfig(
    private val serviceConfig: ServiceConfig,
    private val appName: String
) {
    fun getAppName(): String = appName

    class Builder {
        private var serviceConfig: ServiceConfig? = null
        private var appName: String = ""

        /**
         * This appName goes only into ServiceConfig; AppConfig's own name comes from setAppName
         * and stays empty if that is never called.
         */
        fun setServiceConfig(appName: String, isDebug: Boolean): Builder {
            this.serviceConfig = ServiceConfig(isDebug, appName)
            return this
        }

        fun setAppName(appName: String): Builder {
            this.appName = appName
            return this
        }

        fun build(): AppConfig {
            // build throws unless setServiceConfig was called first.
            val config = serviceConfig ?: throw IllegalStateException("ServiceConfig must be initialized first")
            return AppConfig(config, appName)
        }
    }
}
