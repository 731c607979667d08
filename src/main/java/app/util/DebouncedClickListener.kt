/*
 * Click listener that forwards a click to onDebouncedClick only when the view is non-null and
 * enabled, and only if at least intervalMillis have passed since the last forwarded click.
 */
package app.util

import android.view.View

abstract class DebouncedClickListener(
    private val intervalMillis: Long
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (v != null && v.isEnabled) {
            if ((currentTime - lastClickTime) >= intervalMillis) {
                lastClickTime = currentTime
                onDebouncedClick(v)
            }
        }
    }

    abstract fun onDebouncedClick(view: View)

    companion object
}
