/*
 * Logs each analytics event to Firebase under its event name, with a bundle of params for
 * parameterised events and none otherwise.
 */
package analytics2

import analytics.AnalyticsEvent
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) :
    AnalyticsPlugin {

    override fun track(event : AnalyticsEvent) {
        val bundle = if (event is AnalyticsEvent.ParamsEvent) {
            // Null param values are sent as their own key.
            bundleOf(
                *event.params.mapValues { (key, value) ->
                    value ?: key
                }.entries.map { it.toPair() }.toTypedArray(),
            )
        } else {
            null
        }

        firebaseAnalytics.logEvent(event.eventName, bundle)
    }

}
