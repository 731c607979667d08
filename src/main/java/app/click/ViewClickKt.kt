/*
 * Installs a DebouncedClickListener that forwards each accepted click to callback, with a 600 ms
 * default interval.
 */
package app.click

import android.view.View

fun View.setOnDebouncedClickListener(
    intervalMillis: Long = 600L,
    callback: (View) -> Unit
) {
    setOnClickListener(object : DebouncedClickListener(intervalMillis) {
        override fun onDebouncedClick(view: View) {
            callback(view)
        }
    })
}
