package adsconfig

import app.ads.core.AdState

/**
 * The host app's ad units, and the interstitial the feature screens share.
 */
interface AdsConfig {
    fun bannerAdId(): String

    fun bannerHighFloorAdId(): String

    fun interstitialId(): String

    fun interstitialHighId(): String

    var featureInterstitialAd: AdState?

    /** The remote reward flags of the hub's download, as they were just fetched. */
    fun updateAllReward(showRewardHigh: Boolean, showReward: Boolean)
}
