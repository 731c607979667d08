package analytics4

import app.analytics5.AnalyticsEvent

/**
 * A destination of the makeup module's analytics events (Firebase, logcat).
 */
interface AnalyticsTracker {
    fun logEvent(event: AnalyticsEvent)
}
