package ads

/**
 * Stand-in for the ad SDK's app-open ("resume") ad, which this build does not have. Such an ad shows when the
 * app comes back to the foreground, except on the screens registered here and while an onboarding ad page is
 * on screen; here there is never an ad to show, so the rules are only kept.
 */
class AdManager private constructor() {

    private val disabledScreens = mutableSetOf<Class<*>>()
    var isPrepared: Boolean = false
        private set
    var isAdPageShown: Boolean = false
        private set

    fun prepare() {
        isPrepared = true
    }

    /** No resume ad over [screen]. */
    fun registerScreen(screen: Class<*>) {
        disabledScreens += screen
    }

    fun isDisabledOn(screen: Class<*>): Boolean = screen in disabledScreens

    fun onAdPageSelected() {
        isAdPageShown = true
    }

    fun onAdPageUnselected() {
        isAdPageShown = false
    }

    /** Shows the SDK's interstitial, if one is loaded: here none ever is. */
    fun showInterstitialAd() {}

    /** Shows the app-open ad, if one is loaded: here none ever is. */
    fun showAppOpenAd() {}

    companion object {
        private val instance = AdManager()

        fun getInstance(): AdManager = instance
    }
}
