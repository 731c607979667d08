/*
 * Keeps one process-wide, ordered list of analytics4.AnalyticsTracker plugins that
 * AnalyticsTracker reads each time it sends an event.
 */
package app.analytics5

class AnalyticsPluginRegistry private constructor() {
    companion object {
        @Volatile
        private var instance: AnalyticsPluginRegistry? = null

        fun getInstance(): AnalyticsPluginRegistry =
            synchronized(this) {
                synchronized(this) {
                    instance ?: AnalyticsPluginRegistry().also { instance = it }
                }
            }
    }

    private val plugins: MutableList<analytics4.AnalyticsTracker> = mutableListOf()

    /**
     * Returns the registry so additions can be chained; duplicates are kept.
     */
    fun addPlugin(plugin: analytics4.AnalyticsTracker): AnalyticsPluginRegistry {
        plugins.add(plugin)
        return this
    }

    /**
     * Hands back the live backing list.
     */
    fun getPlugins(): List<analytics4.AnalyticsTracker> = plugins

}
