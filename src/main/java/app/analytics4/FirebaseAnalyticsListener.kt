/*
 * Forwards each analytics event to Firebase, turning the parameters of a map event into a bundle
 * and logging it under the event's own name.
 */
package app.analytics4

import androidx.core.os.bundleOf
import app.analytics3.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsListener(private val analytics: FirebaseAnalytics) : AnalyticsListener {

    override fun onEvent(event: AnalyticsEvent) {
        // Parameters without a value fall back to their own key
        val bundle = if (event is AnalyticsEvent.MapEvent) bundleOf(*event.getParams().map {
            it.key to (it.value ?: it.key)
        }.toTypedArray()) else null

        // Any event other than a MapEvent is logged with a null bundle.
        analytics.logEvent(event.getEventName(), bundle)
    }
}
