/*
 * Forwards an on/off switch to Firebase Analytics through the application context, behind one
 * shared instance.
 */
package collector

import com.elrino.artimindchatbox.ArtimindChatBoxApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Turns the app's analytics collection on or off.
 */
class DataCollector private constructor() {

    fun setCollectionEnabled(enabled: Boolean) {
        FirebaseAnalytics.getInstance(ArtimindChatBoxApplication.appContext).setAnalyticsCollectionEnabled(enabled)
    }

    companion object {
        /**
         * The private constructor makes this eagerly built object the only instance.
         */
        private val instance = DataCollector()

        fun getInstance(): DataCollector = instance
    }
}
