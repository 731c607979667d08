/*
 * Sends analytics events to Firebase under their event name, attaching a parameter bundle only to
 * events with parameters; other events are logged with a null bundle.
 */
package app.analytics6

import analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent) {
        // Null parameter values are replaced by their key.
        val bundle = (event as? AnalyticsEvent.EventWithParams)?.let {
            bundleOf(*it.params.map { (key, value) -> key to (value ?: key) }.toTypedArray())
        }
        firebaseAnalytics.logEvent(event.eventName, bundle)
    }
}
