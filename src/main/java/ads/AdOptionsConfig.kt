/*
 * Holds ad unit ids for the reward and banner option slots and four callbacks, hands all of them
 * to the AdUnitConfig superclass constructor, and keeps its own copies that the overriding getters
 * return. Nothing changes after construction, so each getter returns exactly what the constructor
 * received. Every constructor parameter has a default, so callers name only the ids and callbacks
 * they use.
 */
package ads

import app.ads.core.AdState
import app.ads2.AdUnitConfig

/**
 * Callers should pass arguments by name, because the superclass gets idRewardOptionGenNormal
 * before idRewardOptionGenHigh, the reverse of this constructor's parameter order.
 */
class AdOptionsConfig : AdUnitConfig {

    private val rewardOptionNormalId: String
    private val rewardOptionHighId: String
    private val rewardOptionGenNormalId: String
    private val rewardOptionGenHighId: String
    private val bannerOptionHighId: String
    private val bannerOptionNormalId: String
    private val bannerStyleHighId: String
    private val bannerStyleNormalId: String
    /**
     * Called to fetch a reloaded reward ad state; by default it returns null.
     */
    private val rewardAdReloadedCallback: () -> AdState?
    private val newAdsRewardCallback: (AdState?) -> Unit
    /**
     * Each of these takes two Boolean flags, and by default each does nothing.
     */
    private val shouldLoadRewardOptionAdCheck: (Boolean, Boolean) -> Unit
    private val shouldLoadRewardGenOptionAdCheck: (Boolean, Boolean) -> Unit

    constructor(
        idRewardOptionNormal: String = "",
        idRewardOptionHigh: String = "",
        idRewardOptionGenHigh: String = "",
        idRewardOptionGenNormal: String = "",
        idBannerOptionHigh: String = "",
        idBannerOptionNormal: String = "",
        idBannerStyleHigh: String = "",
        idBannerStyleNormal: String = "",
        rewardAdBeautifyPlusReLoaded: (() -> AdState?) = { null },
        setNewAdsRewardBeautifyPlus: (AdState?) -> Unit = Companion::noOpNewAdsCallback,
        shouldLoadRewardOptionAd : ((Boolean,Boolean) -> Unit) = Companion::noOpRewardOptionCallback,
        shouldLoadRewardGenOptionAd : ((Boolean,Boolean) -> Unit) = Companion::noOpRewardGenOptionCallback,
    ) : super(
        idRewardOptionNormal,
        idRewardOptionHigh,
        idRewardOptionGenNormal,
        idRewardOptionGenHigh,
        idBannerOptionHigh,
        idBannerOptionNormal,
        idBannerStyleHigh,
        idBannerStyleNormal,
        rewardAdBeautifyPlusReLoaded,
        setNewAdsRewardBeautifyPlus,
        shouldLoadRewardOptionAd,
        shouldLoadRewardGenOptionAd,
    ) {
        // These copies are what the getters below return.
        this.rewardOptionNormalId = idRewardOptionNormal
        this.rewardOptionHighId = idRewardOptionHigh
        this.rewardOptionGenHighId = idRewardOptionGenHigh
        this.rewardOptionGenNormalId = idRewardOptionGenNormal
        this.bannerOptionHighId = idBannerOptionHigh
        this.bannerOptionNormalId = idBannerOptionNormal
        this.bannerStyleHighId = idBannerStyleHigh
        this.bannerStyleNormalId = idBannerStyleNormal
        this.rewardAdReloadedCallback = rewardAdBeautifyPlusReLoaded
        this.newAdsRewardCallback = setNewAdsRewardBeautifyPlus
        this.shouldLoadRewardOptionAdCheck = shouldLoadRewardOptionAd
        this.shouldLoadRewardGenOptionAdCheck = shouldLoadRewardGenOptionAd
    }

    override fun getIdBannerOptionHigh(): String = bannerOptionHighId

    override fun getIdBannerOptionNormal(): String = bannerOptionNormalId

    override fun getIdBannerStyleHigh(): String = bannerStyleHighId

    override fun getIdBannerStyleNormal(): String = bannerStyleNormalId

    override fun getIdRewardOptionGenHigh(): String = rewardOptionGenHighId

    override fun getIdRewardOptionGenNormal(): String = rewardOptionGenNormalId

    override fun getIdRewardOptionHigh(): String = rewardOptionHighId

    override fun getIdRewardOptionNormal(): String = rewardOptionNormalId

    /**
     * Returns the stored function itself, not its result, so the caller decides when to invoke it.
     */
    override fun getRewardAdBeautifyPlusReLoaded(): () -> AdState? = rewardAdReloadedCallback

    override fun getSetNewAdsRewardBeautifyPlus(): (AdState?) -> Unit = newAdsRewardCallback

    override fun getShouldLoadRewardGenOptionAd(): (Boolean,Boolean) -> Unit = shouldLoadRewardGenOptionAdCheck

    override fun getShouldLoadRewardOptionAd(): (Boolean,Boolean) -> Unit = shouldLoadRewardOptionAdCheck

    /**
     * Method references to these private functions are the defaults for the callback parameters.
     */
    companion object {
        private fun noOpNewAdsCallback(e: AdState?) {}
        private fun noOpRewardOptionCallback(a: Boolean, b: Boolean) {}
        private fun noOpRewardGenOptionCallback(a: Boolean, b: Boolean) {}
    }
}
