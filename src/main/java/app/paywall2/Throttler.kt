package app.paywall2

/**
 * Lets through one event of a burst, so a double tap runs its action once.
 */
interface Throttler {
    fun runThrottled(event: () -> Unit)

    companion object
}
