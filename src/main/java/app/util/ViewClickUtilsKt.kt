/*
 * Attaches a DebouncedClickListener that passes accepted clicks to a lambda, with a 500 ms
 * interval by default.
 */
package app.util

import android.view.View

fun View.setDebouncedClickListener(intervalMillis: Long = 500, callback: (View) -> Unit) {
    this.setOnClickListener(object : DebouncedClickListener(intervalMillis) {
        override fun onDebouncedClick(view: View) {
            callback(view)
        }
    })
}
