/*
 * Wraps android.util.Log, prefixing each tag with "VslBilling_" and each error message with "e: ".
 */
package app.paywall2

import android.util.Log

object VslLogger {
    fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e("VslBilling_$tag", "e: $message", throwable)
    }

    fun logInfo(tag: String, message: String) {
        Log.i("VslBilling_$tag", message)
    }
}
