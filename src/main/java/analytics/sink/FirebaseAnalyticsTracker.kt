/*
 * Sends analytics events to Firebase: map events have their parameters copied into a bundle, and
 * other events are logged without parameters.
 */
package analytics.sink

import app.analytics8.AnalyticsEvent
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsTracker(private val analytics: FirebaseAnalytics) :
    AnalyticsPlugin {
    override fun track(event: AnalyticsEvent) {
        val bundle = if (event is AnalyticsEvent.MapEvent) {
            // A null value is replaced by its own key, so a "screen" key with a null value is sent
            // as screen="screen".
            val entries = event.params.entries.map { (key, value) -> key to (value ?: key) }
            bundleOf(*entries.toTypedArray())
        } else null
        analytics.logEvent(event.eventName, bundle)
    }
}
