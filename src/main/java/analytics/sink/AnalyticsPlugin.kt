package analytics.sink

import app.analytics8.AnalyticsEvent

/**
 * Where the expand module's analytics events go: app.analytics8.PluginRegistry hands each event to every plugin it
 * holds.
 */
interface AnalyticsPlugin {
    fun track(event: AnalyticsEvent)
}
