package plugins

import android.util.Log
import app.analytics7.AnalyticsEvent

/** Writes the module's events to logcat. */
class SdkPlugin : AnalyticsPlugin {
    override fun track(event: AnalyticsEvent) {
        Log.d("VslClothes", "event: $event")
    }
}
