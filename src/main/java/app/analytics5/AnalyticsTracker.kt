package app.analytics5

/**
 * Fans each event out to every registered plugin, building a fresh event for each plugin call.
 */
object AnalyticsTracker {
    private val defaultRegistry = AnalyticsPluginRegistry.getInstance()

    fun trackEvent(eventName: String, vararg param: Pair<String, Any?>) {
        defaultRegistry.getPlugins().forEach {
            it.logEvent(AnalyticsEvent.build(eventName, *param))
        }
    }

}
