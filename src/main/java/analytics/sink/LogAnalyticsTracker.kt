/*
 * Writes the string form of each received event to logcat.
 */
package analytics.sink

import android.util.Log
import app.analytics8.AnalyticsEvent

internal class LogAnalyticsTracker : AnalyticsPlugin {
  override fun track(event: AnalyticsEvent) {
    Log.d("Analytics", "Received analytics event: $event")
  }
}
