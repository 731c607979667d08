package plugins

import app.analytics7.AnalyticsEvent

/**
 * Where the hair and outfit module's analytics events go: app.analytics7.PluginRegistry hands each
 * event to every plugin it holds.
 */
interface AnalyticsPlugin {
    fun track(event: AnalyticsEvent)
}
