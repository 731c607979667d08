package app.analytics4

import app.analytics3.AnalyticsEvent

/**
 * Where the restore module's analytics events go: app.analytics3.AnalyticsHub hands each event to every listener
 * it holds.
 */
interface AnalyticsListener {
    fun onEvent(event: AnalyticsEvent)
}
