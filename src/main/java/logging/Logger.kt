package logging

import android.util.Log

/**
 * The fitting module's log: debug lines, errors and caught exceptions under one tag.
 */
object Logger {
    private const val TAG = "Fitting"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun exception(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
