package app.logging

import android.util.Log

/** Logs a line under [tag] with the time it was written (milliseconds since the epoch). */
object TimestampLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, "${System.currentTimeMillis()} $message")
    }
}
