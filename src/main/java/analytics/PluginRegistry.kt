/*
 * Holds the one process-wide list of analytics plugins that Analytics walks for each event.
 */
package analytics

import analytics2.AnalyticsPlugin

class PluginRegistry private constructor() {
    private val plugins: MutableList<AnalyticsPlugin> = mutableListOf()

    companion object {
        @Volatile
        private var instance: PluginRegistry? = null
        fun getInstance(): PluginRegistry {
            return synchronized(this) {
                synchronized(this) {
                    instance ?: PluginRegistry().also { instance = it }
                }
            }
        }
    }

    /**
     * Returns this so registrations chain, e.g. getInstance().addPlugin(a).addPlugin(b).
     */
    fun addPlugin(plugin: AnalyticsPlugin): PluginRegistry {
        plugins.add(plugin)
        return this
    }

    fun getPlugins(): List<AnalyticsPlugin> {
        // Returns the backing list itself, so later additions show up in it.
        return plugins
    }
}
