/*
 * Writes every received analytics event to the debug log, tagged Analytics.
 */
package analytics2

import analytics.AnalyticsEvent
import android.util.Log

class LoggingAnalyticsTracker : AnalyticsPlugin {

    override fun track(event : AnalyticsEvent) {
        Log.d("Analytics", "Received analytics event: " + event)
    }
}
