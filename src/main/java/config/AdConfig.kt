package config

import app.ads4.AdUnitId

/**
 * Which full-screen ad the splash loads: an interstitial, a full-screen native ad, or none.
 */
sealed class AdConfig {
    class Interstitial(val adUnit: AdUnitId) : AdConfig()
    class Native(val adUnit: AdUnitId) : AdConfig()
    object Skip : AdConfig()
}
