package analytics2

import analytics.AnalyticsEvent

/**
 * Where the enhance module's analytics events go: analytics.PluginRegistry hands each event to every plugin it holds.
 */
interface AnalyticsPlugin {
    fun track(event: AnalyticsEvent)
}
