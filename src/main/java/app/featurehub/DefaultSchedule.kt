package app.featurehub

import adsconfig.AdsConfig
import app.ads.core.AdState

/**
 * The app's ad units for the feature screens, and the interstitial they share.
 */
class DefaultSchedule : AdsConfig {
    override fun bannerAdId() = "ca-app-pub-0000000000000000/3333333333"

    override fun bannerHighFloorAdId() = "ca-app-pub-0000000000000000/4444444444"

    override fun interstitialId() = "ca-app-pub-0000000000000000/5555555555"

    override fun interstitialHighId() = "ca-app-pub-0000000000000000/6666666666"

    override var featureInterstitialAd: AdState? = null

    /** The hub reads these flags from AppPrefs, where RemoteConfigHandler has just put them. */
    override fun updateAllReward(showRewardHigh: Boolean, showReward: Boolean) {}
}
