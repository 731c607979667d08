/*
 * Writes all its arguments, each followed by a space, as one info line under a fixed tag while
 * enabled.
 */
package app.ads5

import android.util.Log

object Logger {
    private var TAG: String = "NO TAG"

    private var enabled: Boolean = true

    fun log(vararg message: Any?) {
        if (enabled) {
            val builder = StringBuilder()
            for (item in message) {
                builder.append(item).append(" ")
            }
            Log.i(TAG, builder.toString())
        }
    }
}
