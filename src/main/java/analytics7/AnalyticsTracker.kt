package analytics7

import analytics6.AnalyticsEvent

/**
 * One place the feature hub's analytics events go to (Firebase, logcat).
 */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
