/*
 * Builds an event from a name and parameter pairs and gives each registered hub plugin its own
 * newly created copy.
 */
package app.analytics3

object Analytics {
    private val hub = AnalyticsHub.getInstance()

    @JvmStatic
    fun logEvent(
        eventName: String, vararg param: Pair<String, Any>
    ) {
        hub.getPlugins().forEach {
            it.onEvent(AnalyticsEvent.create(eventName, *param))
        }
    }
}
