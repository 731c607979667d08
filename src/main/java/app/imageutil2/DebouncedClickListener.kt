/*
 * Passes a click on only if the view is enabled and at least interval milliseconds have passed
 * since the last accepted click. Faster repeat taps are dropped.
 */
package app.imageutil2

import android.view.View

abstract class DebouncedClickListener(private val interval: Long) : View.OnClickListener {
    /**
     * Volatile makes a new time stored on one thread visible to reads on other threads.
     */
    @Volatile
    private var lastClickTime: Long = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (v != null && v.isEnabled && now - lastClickTime >= interval) {
            lastClickTime = now
            onDebouncedClick(v)
        }
    }

    /** Abstract function to perform logic after valid click */
    abstract fun onDebouncedClick(v: View)

    companion object
}
