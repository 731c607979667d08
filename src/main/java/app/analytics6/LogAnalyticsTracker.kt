/*
 * Writes each analytics event to the debug log under the Analytics tag.
 */
package app.analytics6

import analytics3.AnalyticsEvent
import android.util.Log

class LogAnalyticsTracker : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {
        Log.d("Analytics", "Received analytics event: $event")
    }
}
