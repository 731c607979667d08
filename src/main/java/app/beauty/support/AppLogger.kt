package app.beauty.support

import android.util.Log

/**
 * The first-open SDK's debug log.
 */
object AppLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
