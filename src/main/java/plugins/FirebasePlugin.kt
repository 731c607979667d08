package plugins

import app.analytics7.AnalyticsEvent
import app.compat.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the module's events to Firebase Analytics; a null parameter value is sent as its key. */
class FirebasePlugin(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsPlugin {
    override fun track(event: AnalyticsEvent) {
        val params = (event as? AnalyticsEvent.ParamEvent)?.params.orEmpty()
        firebaseAnalytics.logEvent(event.eventName, BundleBuilder.bundleOf(*params.map { (k, v) -> k to (v ?: k) }.toTypedArray()))
    }
}
