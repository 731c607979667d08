/*
 * Sends named events with string parameters to Firebase Analytics and keeps one start timestamp;
 * initialize must run before logEvent, since the lateinit instance otherwise throws on access.
 */
package app.analytics11

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Context
import org.koin.core.context.GlobalContext

object AnalyticsHelper {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    var startTime: Long = 0L
        private set

    fun initialize() {
        // Needs Koin started with a Context registered.
        firebaseAnalytics = FirebaseAnalytics.getInstance(GlobalContext.get().get<Context>())
    }

    fun logEvent(eventName: String, params: Map<String, String>) {
        val bundle = Bundle().apply {
            params.forEach { (key, value) ->
                putString(key, value)
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun markStart() {
        // Overwrites any earlier mark.
        startTime = System.currentTimeMillis()
    }

}
