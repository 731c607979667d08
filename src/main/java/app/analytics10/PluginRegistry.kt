/*
 * A process-wide list of analytics plugins that Analytics walks for every event. addPlugin returns
 * the registry so that calls can be chained.
 */
package app.analytics10

import analytics.plugin.AnalyticsPlugin

class PluginRegistry private constructor() {
    private val plugins: MutableList<AnalyticsPlugin> = mutableListOf()

    fun addPlugin(plugin: AnalyticsPlugin): PluginRegistry {
        plugins += plugin
        return this
    }

    /**
     * Returns the backing list itself, so later additions show up through it.
     */
    fun getPlugins(): List<AnalyticsPlugin> = plugins

    companion object {
        @Volatile
        private var instance: PluginRegistry? = null

        /**
         * The lock ensures that concurrent first calls all get one instance.
         */
        fun getInstance(): PluginRegistry = synchronized(this) {
            instance ?: PluginRegistry().also { instance = it }
        }
    }
}
