package K3

/**
 * Stand-in for the ad service's manager, which this build does not have: app-open ads never show, so turning them
 * off while another ad is up is only recorded.
 */
class AdManager private constructor() {
    var isAppResumeEnabled: Boolean = true
        private set

    fun disableAppResume() {
        isAppResumeEnabled = false
    }

    /** The save screens' interstitial before a share: no ad fills, so nothing shows. */
    fun showInterstitialAd() {
    }

    fun enableAppResume() {
        isAppResumeEnabled = true
    }

    /** Whether a full-screen ad is on screen (the interstitial native-ad screen sets it while started). */
    var isAdShowing: Boolean = false
        private set

    fun setAdShowing(showing: Boolean) {
        isAdShowing = showing
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
