package app.ads2

import app.ads.core.AdState

/**
 * Base for ad configurations. Subclasses supply the ad unit ids and callbacks through the abstract
 * members below.
 */
abstract class AdUnitConfig(
    private val idRewardOptionNormal: String,
    private val idRewardOptionHigh: String,
    private val idRewardOptionGenNormal: String,
    private val idRewardOptionGenHigh: String,
    private val idBannerOptionHigh: String,
    private val idBannerOptionNormal: String,
    private val idBannerStyleHigh: String,
    private val idBannerStyleNormal: String,
    private val rewardAdBeautifyPlusReLoaded: () -> AdState?,
    private val setNewAdsRewardBeautifyPlus: (AdState?) -> Unit,
    private val shouldLoadRewardOptionAd: (Boolean, Boolean) -> Unit,
    private val shouldLoadRewardGenOptionAd: (Boolean, Boolean) -> Unit
) {
    // Ad unit ids and callbacks supplied by each concrete configuration
    abstract fun getIdRewardOptionNormal(): String
    abstract fun getIdRewardOptionHigh(): String
    abstract fun getIdRewardOptionGenNormal(): String
    abstract fun getIdRewardOptionGenHigh(): String

    /**
     * Banner ids come in high and normal pairs, like the reward ids above.
     */
    abstract fun getIdBannerOptionHigh(): String
    abstract fun getIdBannerOptionNormal(): String
    abstract fun getIdBannerStyleHigh(): String
    abstract fun getIdBannerStyleNormal(): String

    /**
     * The host's reward-ad slot: what it holds (null when empty), and how to store a new state in it.
     */
    abstract fun getRewardAdBeautifyPlusReLoaded(): () -> AdState?
    abstract fun getSetNewAdsRewardBeautifyPlus(): (AdState?) -> Unit
    abstract fun getShouldLoadRewardOptionAd(): (Boolean, Boolean) -> Unit
    abstract fun getShouldLoadRewardGenOptionAd(): (Boolean, Boolean) -> Unit
}
