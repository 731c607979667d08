package analytics.plugin

import app.analytics10.Event

/**
 * Where app.analytics10's events go: its PluginRegistry hands each event to every plugin it holds.
 */
interface AnalyticsPlugin {
    fun track(event: Event)
}
