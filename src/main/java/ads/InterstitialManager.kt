package ads

import app.ads.core.AdState
import app.feature2.AdHolder

/**
 * The interstitial the hub shows on the way back from an editor: the shared one, once it has loaded.
 */
class InterstitialManager {
    fun getInterstitialAd(): AdState? = AdHolder.adState?.takeIf { it.isLoaded() }

    /** A shown interstitial is used up. */
    fun resetInterstitialAd() {
        AdHolder.adState = null
    }

    fun onInterstitialHandled() {
    }
}
