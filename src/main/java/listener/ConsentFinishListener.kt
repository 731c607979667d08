package listener

/**
 * Told once the purchase state is known (the billing setup has answered), with the billing response code.
 */
interface ConsentFinishListener {
    fun onConsentFinished(consent: Int)
}
