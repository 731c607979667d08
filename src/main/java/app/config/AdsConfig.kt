package app.config

import app.ads.core.AdState

/**
 * Ad settings the host gives the expand module; adState is the rewarded-ad slot that the expand ad controller fills
 * and empties.
 */
interface AdsConfig {
    var adState: AdState?
    val primaryAdId: String
    val secondaryAdId: String

    /** Takes the remote reward flags. */
    fun updateRewardConfig(showReward: Boolean, showRewardHigh: Boolean)
}
