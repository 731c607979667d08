/*
 * Wraps one Firebase Analytics handle, shared through the companion's single instance.
 */
package app.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The billing module's analytics, sent to Firebase Analytics once [init] has run.
 */
class Analytics private constructor() {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(application: Application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    }

    /**
     * Until init has run the handle is null, so events logged earlier are dropped, not queued.
     */
    fun logEvent(name: String, params: Bundle) {
        firebaseAnalytics?.logEvent(name, params)
    }

    companion object {
        private val instance = Analytics()

        fun instance(): Analytics = instance
    }
}
