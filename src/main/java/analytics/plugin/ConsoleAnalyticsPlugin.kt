/*
 * Debug-only analytics plugin that writes each received event to the logger.
 */
package analytics.plugin

import app.analytics10.Event
import logging.Logger

class ConsoleAnalyticsPlugin : AnalyticsPlugin {
    override fun track(event: Event) {
        Logger.debug("ConsoleAnalyticsPlugin: Received analytics event: $event")
    }
}
