package analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.M_2
import kotlin.random.Random

class GpsEventLogger(context: Context) {
    private val logger = M_2(context)

    fun logEvent(eventName: String?, params: Bundle?) {
        // Events pass only when this process was sampled in and the name contains "gps"
        // (case-sensitive); null names never pass.
        if (gpsLoggingEnabled && isGpsEvent(eventName)) {
            logger.g(eventName, params)
        }
    }

    private fun isGpsEvent(eventName: String?): Boolean {
        return eventName?.contains("gps") ?: false
    }

    companion object {
        // Decided once per process: roughly one run in ten thousand logs these events.
        private val gpsLoggingEnabled = Random.nextDouble() <= 0.0001
    }
}
