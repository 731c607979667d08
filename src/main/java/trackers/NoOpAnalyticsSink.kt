package trackers

import analytics6.AnalyticsEvent
import analytics7.AnalyticsTracker

/**
 * An analytics sink that drops every event.
 */
class NoOpAnalyticsSink : AnalyticsTracker {
    override fun track(event: AnalyticsEvent) {}
}
