/*
 * Sends analytics events to Firebase, attaching a parameter bundle only to map-based events.
 */
package analytics4

import android.os.Bundle
import app.analytics5.AnalyticsEvent
import app.compat.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {
        val eventName = event.getEventName()

        val bundle: Bundle? = if (event is AnalyticsEvent.MapAnalyticsEvent) {
            val params = event.getParams()
            // A null parameter value is replaced by its own key, so {"source": null} is sent as
            // source = "source".
            BundleBuilder.bundleOf(*params.entries.map { (key, value) ->
                key to (value ?: key)
            }.toTypedArray())
        } else {
            // Events that are not map-based are logged by name alone, with no parameters.
            null
        }

        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
