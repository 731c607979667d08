/*
 * Forwards analytics events to Firebase, turning named-event parameters into a bundle when the
 * event carries them.
 */
package analytics.plugin

import app.analytics10.Event
import app.compat.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsPlugin(
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsPlugin {
    override fun track(event: Event) {
        // Null parameter values are replaced by their key, so ("source", null) is sent as "source"
        // to "source"; events that are not NamedEvent are logged with a null bundle.
        val bundle = when (event) {
            is Event.NamedEvent -> BundleBuilder.bundleOf(*event.params.map { (key, value) -> key to (value ?: key) }.toTypedArray())
            else -> null
        }
        firebaseAnalytics.logEvent(event.eventName, bundle)
    }
}
