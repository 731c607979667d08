package consentcheck

/**
 * Told once the consent check has answered: whether consent information could be brought up to date.
 */
interface ConsentCheckListener {
    fun onConsentChecked(isSuccess: Boolean)
}
