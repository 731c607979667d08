/*
 * Writes every analytics event to the debug log under the "Analytics" tag instead of sending it
 * anywhere.
 */
package analytics7

import analytics6.AnalyticsEvent
import android.util.Log

internal class LogAnalyticsTracker : AnalyticsTracker {
    override fun track(event: AnalyticsEvent) {
        Log.d("Analytics", "Received analytics event: $event")
    }
}
