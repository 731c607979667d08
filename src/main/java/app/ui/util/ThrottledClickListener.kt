/*
 * Runs onClickThrottled only for a non-null, enabled view, and only once intervalMillis has passed
 * since the last accepted click.
 */
package app.ui.util

import android.view.View

abstract class ThrottledClickListener(private val intervalMillis: Long) : View.OnClickListener {
    private var lastClickTime = 0L

    companion object {}
    
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // With an interval of 3000, a click at 10000 is accepted, one at 12000 is ignored, and one
        // at 13000 is accepted; rejected clicks never restart the wait.
        if (view != null && view.isEnabled && currentTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentTime
            onClickThrottled(view)
        }
    }

    abstract fun onClickThrottled(view: View)
}
