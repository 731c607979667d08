/*
 * Holds one shared, ordered plugin list that Analytics reads on each logged event; addPlugin
 * returns the registry so calls can be chained.
 */
package app.analytics8

import analytics.sink.AnalyticsPlugin

class PluginRegistry private constructor() {

    private val plugins = mutableListOf<AnalyticsPlugin>()

    fun addPlugin(plugin: AnalyticsPlugin): PluginRegistry {
        plugins.add(plugin)
        return this
    }

    fun getPlugins(): List<AnalyticsPlugin> {
        return plugins
    }


    companion object Factory {

        @Volatile
        private var instance: PluginRegistry? = null

        fun getInstance(): PluginRegistry {

            // Every call takes the lock, then creates the registry only if none exists yet.
            return synchronized(this) {
                instance ?: PluginRegistry().also {
                    instance = it
                }
            }
        }
    }
}
