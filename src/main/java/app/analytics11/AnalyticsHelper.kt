package app.analytics11

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.c_2
import tracking.AnalyticsProvider

object AnalyticsHelper {

    /**
     * Using logEvent before initialize throws, since this lateinit is still unset.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    var startTime: Long = 0L
        private set

    fun initialize() {
        firebaseAnalytics = AnalyticsProvider.getAnalytics(c_2.a)
    }

    fun logEvent(eventName: String, params: MutableMap<String, String>) {
        val bundle = Bundle().apply {
            // Every parameter is sent as a string value.
            params.forEach { (key, value) ->
                putString(key, value)
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Overwrites any earlier start time.
     */
    fun markStart() {
        startTime = System.currentTimeMillis()
    }

}
