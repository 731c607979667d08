package analytics.plugin

import app.analytics10.Event
import app.logging.Logger

class ConsoleAnalyticsPlugin : AnalyticsPlugin {
    override fun track(event: Event) {
        // Every event is logged under one fixed tag, unfiltered.
        Logger.tag("ConsoleAnalyticsPlugin").log("Received analytics event: $event")
    }
}
