/*
 * Wraps lambdas in a ThrottledClickListener, replacing any earlier click listener set on the view.
 */
package app.ui.util

import android.view.View
import androidx.core.content.ContextCompat

fun View.setBackgroundAndClick(resId: Int, callback: () -> Unit) {
    background = ContextCompat.getDrawable(context, resId)
    // Uses the default interval of 3000 ms.
    setThrottledClickListener { callback() }
}

fun View.setThrottledClickListener(intervalMillis: Long = 3000, callback: (View) -> Unit) {
    setOnClickListener(object : ThrottledClickListener(intervalMillis) {
        override fun onClickThrottled(view: View) {
            callback(view)
        }
    })
}
