package callback

/**
 * How a purchase started from the paywall ended.
 */
interface BillingListener {
    fun onSuccess(productId: String, message: String?)

    fun onError(message: String)

    fun onCancel()
}
