/*
 * Sends each tracked event to every plugin in the shared PluginRegistry, in the order they were
 * added.
 */
package analytics

object Analytics {
    private val pluginRegistry: PluginRegistry = PluginRegistry.getInstance()

    @JvmStatic
    fun track(eventName: String, vararg param: Pair<String, Any?>) {
        for (plugin in pluginRegistry.getPlugins()) {
            plugin.track(AnalyticsEvent.create(eventName, *param))
        }
    }
}
