package app.analytics6

import analytics3.AnalyticsEvent

/**
 * One place analytics events go to; PluginRegistry hands each event to every tracker it holds.
 */
interface AnalyticsTracker {
    fun logEvent(event: AnalyticsEvent)
}
