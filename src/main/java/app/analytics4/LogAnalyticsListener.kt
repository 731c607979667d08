/*
 * Writes each received analytics event to the debug log under the Analytics tag.
 */
package app.analytics4

import android.util.Log
import app.analytics3.AnalyticsEvent

class LogAnalyticsListener : AnalyticsListener {
	override fun onEvent(event: AnalyticsEvent) {
		Log.d("Analytics", "Received analytics event: $event")
	}
}
