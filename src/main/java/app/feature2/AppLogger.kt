/*
 * Thin wrappers over android.util.Log for info, debug and error entries; logError uses the
 * throwable's own message, while e and error log the caller's message with the throwable's stack
 * trace.
 */
package app.feature2

import android.util.Log

/**
 * The feature modules' log, written to logcat.
 */
object AppLogger {
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logError(tag: String, error: Throwable) {
        Log.e(tag, error.message, error)
    }

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * Writes the same entry as error below.
     */
    fun e(tag: String, error: Throwable, message: String) {
        Log.e(tag, message, error)
    }

    fun error(tag: String, error: Throwable, message: String) {
        Log.e(tag, message, error)
    }
}
