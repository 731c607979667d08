package callbacks

/**
 * How the paywall opened from [source] ended: bought, closed, or passed with "continue" (with ads).
 */
interface ConfigListener {
    fun onPurchased(source: String)

    fun onClose(source: String)

    fun onContinue(source: String)
}
