/*
 * Adds a fixed feature name and SDK version string to each event's bundle, writes it to logcat,
 * then logs it through the inherited analytics instance.
 */
package analytics.beautify

import android.util.Log
import app.beauty.model.TrackedEvent
import app.remoteconfig2.BaseAnalyticsTracker

class BeautifyEventTracker : BaseAnalyticsTracker() {
    override fun track(event: TrackedEvent) {
        val eventName = event.name
        val bundleEvent = toBundle(event).apply {
            putString(
                "feature_name",
                "beautify"
            )
            putString("sdk_version", "1.2.1-alpha12")
        }
        Log.d("TAG", "trackEvent: $eventName - $bundleEvent")
        analytics.logEvent(eventName, bundleEvent)
    }
}
