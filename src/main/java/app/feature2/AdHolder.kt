package app.feature2

import app.ads.core.AdState

/**
 * The interstitial shared by the screens.
 */
object AdHolder {
    var adState: AdState? = null
}
