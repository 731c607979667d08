/*
 * Sends each logged event to every registered plugin, creating a fresh event object per plugin.
 */
package app.analytics8

object Analytics {

    private val registry = PluginRegistry.getInstance()

    @JvmStatic
    fun logEvent(
        eventName: String,
        vararg params: Pair<String, Any?>
    ) {
        registry.getPlugins().forEach {
            it.track(AnalyticsEvent.create(eventName, *params))
        }
    }
}
