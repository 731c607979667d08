package app.camera

import android.view.View

/**
 * Prevents repeat clicks for a given duration.
 *
 * @param intervalMillis Duration of time you want to avoid clicks.
 *
 * [callback] Invoked when the view is clicked.
 */
fun View.setOnSafeClickListener(intervalMillis: Long = 1_000L, callback: (View) -> Unit) {
    // Each call replaces the view's listener with a fresh one whose debounce state starts empty.
    setOnClickListener(object : DebouncedClickListener(intervalMillis) {
        override fun onViewClick(view: View) {
            callback(view)
        }
    })
}
