/*
 * Holds one lazily created, process-wide list of listeners, which Analytics reads each time it
 * dispatches an event. getInstance is synchronized, so concurrent first calls create only one hub,
 * and addPlugin returns the hub so registrations can be chained.
 */
package app.analytics3

import app.analytics4.AnalyticsListener

class AnalyticsHub private constructor() {
    private val plugins = mutableListOf<AnalyticsListener>()

    /**
     * Returns the live mutable list rather than a copy, so callers see plugins added later.
     */
    fun getPlugins() = plugins

    fun addPlugin(plugin: AnalyticsListener): AnalyticsHub {
        plugins.add(plugin)
        return this
    }

    companion object {
        @Volatile
        private var instance: AnalyticsHub? = null

        private fun setInstance(instance: AnalyticsHub?) {
            this.instance = instance
        }

        @Synchronized
        fun getInstance(): AnalyticsHub {
            var analyticsHub = instance
            if (analyticsHub == null) {
                analyticsHub = AnalyticsHub()
                setInstance(analyticsHub)
            }
            return analyticsHub
        }
    }
}
