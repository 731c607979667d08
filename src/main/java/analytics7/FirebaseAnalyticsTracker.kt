/*
 * Sends analytics events to Firebase Analytics. A map event's parameters become a Bundle and any
 * other event is logged with no parameters.
 */
package analytics7

import analytics6.AnalyticsEvent
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsTracker {
    override fun track(event: AnalyticsEvent) {
        val bundle =
            if (event is AnalyticsEvent.MapEvent) {
                bundleOf(
                    *event.params
                        .map {
                            val value = it.value
                            // A null value is replaced by the parameter's own key, so the bundle
                            // never holds a null. For example, {"screen": null} is logged as
                            // screen="screen".
                            if (value == null) {
                                it.key to it.key
                            } else {
                                it.key to it.value
                            }
                        }.toTypedArray(),
                )
            } else {
                null
            }
        firebaseAnalytics.logEvent(event.eventName, bundle)
    }
}
