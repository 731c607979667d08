/*
 * Sends an event carrying the offered version code to Firebase Analytics, and does nothing until
 * initialize has supplied an instance.
 */
package app.update

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {

    fun logUpdateShown(version: Int) {
        analytics ?: return
        val bundle = Bundle()
        bundle.putInt("version", version)
        analytics?.logEvent("optional_update_times_show", bundle)
    }

    private var analytics: FirebaseAnalytics? = null

    fun initialize(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }
}
