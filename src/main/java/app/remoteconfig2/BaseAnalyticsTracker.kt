/*
 * Gives analytics trackers a shared FirebaseAnalytics instance and converts an event's parameter
 * map into a Bundle for logging.
 */
package app.remoteconfig2

import android.os.Bundle
import app.beauty.model.TrackedEvent
import app.preferences.PreferenceStore
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.context.GlobalContext

abstract class BaseAnalyticsTracker : PreferenceStore {

    /**
     * Resolved through Koin's global Context when a subclass is built, so Koin must already be
     * started.
     */
    protected val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalContext.get().get<Context>())

    protected fun toBundle(event: TrackedEvent): android.os.Bundle {
        return Bundle().apply {
            // Other value types, such as Float or null, are skipped without error.
            event.params.forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Double -> putDouble(key, value)
                    is Boolean -> putBoolean(key, value)
                }
            }
        }
    }
}
