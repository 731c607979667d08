package app.adsconfig

/**
 * The makeup-template module's ad settings from the host.
 */
interface AdsConfig {
    val adUnitAllPrice: String
    val adUnitHighFloor: String

    /** Takes the remote reward flags of the template feature, high floor first. */
    fun updateRewardFlags(showRewardHigh: Boolean, showReward: Boolean)
}
