/*
 * Holds a single FirebaseAnalytics handle, which initialize sets and logEvent uses for every event
 * the tracker sends.
 */
package analytics5

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsWrapper {
    private var analytics: FirebaseAnalytics? = null

    /** The holder itself, for callers that reach it as `FirebaseAnalyticsWrapper.instance`. */
    val instance: FirebaseAnalyticsWrapper get() = this

    fun initialize(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(trackingName: String, bundle: Bundle) {
        // Before initialize has run, analytics is null and the event is dropped without any error.
        analytics?.logEvent(trackingName, bundle)
    }
}
