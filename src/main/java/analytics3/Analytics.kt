/*
 * Fans each logged event out to every plugin in the shared registry, in registration order.
 */
package analytics3

object Analytics {
    private val registry = PluginRegistry.getInstance()

    @JvmStatic
    fun logEvent(eventName: String, vararg param: Pair<String, Any?>) {
        registry.getPlugins().forEach { it.logEvent(AnalyticsEvent.createEvent(eventName, *param)) }
    }
}
