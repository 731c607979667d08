/*
 * Holds one shared, ordered list of analytics plugins: callers add plugins through chained
 * register calls and read them back when dispatching each event.
 */
package app.analytics7

import plugins.AnalyticsPlugin

/**
 * Registry for analytics plugins
 */
class PluginRegistry private constructor() {
    private val plugins = mutableListOf<AnalyticsPlugin>()

    companion object RegistryFactory {
        @Volatile
        private var instance: PluginRegistry? = null

        fun getOrCreate(): PluginRegistry {
            return synchronized(this) {
                synchronized(this) {
                    instance ?: PluginRegistry().also { instance = it }
                }
            }
        }
    }

    /**
     * Duplicates are kept, so a plugin added twice gets each event twice.
     */
    fun register(plugin: AnalyticsPlugin): PluginRegistry {
        plugins.add(plugin)
        return this
    }

    fun getPlugins(): List<AnalyticsPlugin> {
        return plugins
    }
}
