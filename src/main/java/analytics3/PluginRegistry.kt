/*
 * Shared singleton holding the trackers that Analytics dispatches to, kept in insertion order with
 * duplicates allowed.
 */
package analytics3

import app.analytics6.AnalyticsTracker

class PluginRegistry private constructor() {
    private val plugins: MutableList<AnalyticsTracker> = mutableListOf()

    /**
     * Returns the live list, not a copy.
     */
    fun getPlugins() = plugins

    fun addPlugin(plugin: AnalyticsTracker): PluginRegistry {
        plugins.add(plugin)
        return this
    }

    companion object {
        @Volatile
        private var instance: PluginRegistry? = null

        fun getInstance(): PluginRegistry = synchronized(this) {
            instance ?: PluginRegistry().also { instance = it }
        }
    }
}
