/*
 * Ignores calls that arrive within 700 ms of the last run, and that time is measured from when the
 * previous event finished.
 */
package app.throttle

import app.paywall2.Throttler

class ClickThrottle : Throttler {
    private var lastInvokeTime: Long = 0L

    override fun runThrottled(event: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastInvokeTime >= 700) {
            event()
            lastInvokeTime = System.currentTimeMillis()
        }
    }
}
