/*
 * Writes each event to the debug log instead of sending it anywhere.
 */
package analytics4

import android.util.Log
import app.analytics5.AnalyticsEvent

class LogAnalyticsTracker : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {
        Log.d("Analytics", "Received analytics event: $event")
    }
}
