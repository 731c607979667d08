package app.camera

import android.view.View

/**
 * Prevents repeat clicks for a given duration.
 *
 * @param intervalMillis Duration of time you want to avoid clicks.
 *
 * [onViewClick] Invoked when the view is clicked.
 */
abstract class DebouncedClickListener(private val intervalMillis: Long) : View.OnClickListener {
    companion object
    var lastClickTime = 0L
    override fun onClick(view: View?) {
        // Wall-clock time; if it moves backwards, clicks stay blocked until it catches up.
        val currentClickTime = System.currentTimeMillis()
        // Null or disabled views are ignored. Only accepted clicks reset lastClickTime, so with
        // 1000 ms, an accepted click at 5000 drops 5600 and allows 6000.
        if (view?.isEnabled == true && currentClickTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentClickTime
            onViewClick(view)
        }
    }

    abstract fun onViewClick(view: View)
}
