package app.config

import app.ads.core.AdState

/**
 * Ad settings the host gives the remove-object module; lastAdState is the interstitial slot that
 * AdDisplayManager fills and empties.
 */
interface AdPreferences {
    var lastAdState: AdState?
    val interstitialAdId: String
    val nextAdId: String

    /** Takes the remote reward flags, high floor first. */
    fun updateRemoveGenReward(showRewardHigh: Boolean, showReward: Boolean)
}
