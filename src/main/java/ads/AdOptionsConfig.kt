package ads

import app.ads.core.AdState
import app.ads2.AdUnitConfig

/**
 * Holds ad unit ids and callbacks, passing them to the super constructor and keeping copies that
 * the overridden getters return.
 */
class AdOptionsConfig : AdUnitConfig {

    private val rewardOptionNormalIdValue: String
    private val rewardOptionHighIdValue: String
    private val rewardOptionGenNormalIdValue: String
    private val rewardOptionGenHighIdValue: String
    private val bannerOptionHighIdValue: String
    private val bannerOptionNormalIdValue: String
    private val bannerStyleHighIdValue: String
    private val bannerStyleNormalIdValue: String
    private val rewardAdReloadedCallbackValue: () -> AdState?
    private val newAdsRewardCallbackValue: (AdState?) -> Unit
    private val shouldLoadRewardOptionAdCheckValue: (Boolean, Boolean) -> Unit
    private val shouldLoadRewardGenOptionAdCheckValue: (Boolean, Boolean) -> Unit

    /**
     * Ids default to empty strings and callbacks to no-ops, so callers set only what they use.
     * GenHigh precedes GenNormal in this list but follows it in the super call, so pass ids by
     * name.
     */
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
        // These fields back the getters below, so every getter returns exactly what was passed
        // here.
        this.rewardOptionNormalIdValue = idRewardOptionNormal
        this.rewardOptionHighIdValue = idRewardOptionHigh
        this.rewardOptionGenHighIdValue = idRewardOptionGenHigh
        this.rewardOptionGenNormalIdValue = idRewardOptionGenNormal
        this.bannerOptionHighIdValue = idBannerOptionHigh
        this.bannerOptionNormalIdValue = idBannerOptionNormal
        this.bannerStyleHighIdValue = idBannerStyleHigh
        this.bannerStyleNormalIdValue = idBannerStyleNormal
        this.rewardAdReloadedCallbackValue = rewardAdBeautifyPlusReLoaded
        this.newAdsRewardCallbackValue = setNewAdsRewardBeautifyPlus
        this.shouldLoadRewardOptionAdCheckValue = shouldLoadRewardOptionAd
        this.shouldLoadRewardGenOptionAdCheckValue = shouldLoadRewardGenOptionAd
    }

    override fun getIdBannerOptionHigh(): String = bannerOptionHighIdValue

    override fun getIdBannerOptionNormal(): String = bannerOptionNormalIdValue

    override fun getIdBannerStyleHigh(): String = bannerStyleHighIdValue

    override fun getIdBannerStyleNormal(): String = bannerStyleNormalIdValue

    override fun getIdRewardOptionGenHigh(): String = rewardOptionGenHighIdValue

    override fun getIdRewardOptionGenNormal(): String = rewardOptionGenNormalIdValue

    override fun getIdRewardOptionHigh(): String = rewardOptionHighIdValue

    override fun getIdRewardOptionNormal(): String = rewardOptionNormalIdValue

    /**
     * Returns the callback given at construction; the default does nothing.
     */
    override fun getRewardAdBeautifyPlusReLoaded(): () -> AdState? = rewardAdReloadedCallbackValue

    override fun getSetNewAdsRewardBeautifyPlus(): (AdState?) -> Unit = newAdsRewardCallbackValue

    override fun getShouldLoadRewardGenOptionAd(): (Boolean,Boolean) -> Unit = shouldLoadRewardGenOptionAdCheckValue

    override fun getShouldLoadRewardOptionAd(): (Boolean,Boolean) -> Unit = shouldLoadRewardOptionAdCheckValue

    /**
     * Named no-op functions serve as default callback arguments and ignore their inputs.
     */
    companion object {
        private fun noOpNewAdsCallback(e: AdState?) {}
        private fun noOpRewardOptionCallback(a: Boolean, b: Boolean) {}
        private fun noOpRewardGenOptionCallback(a: Boolean, b: Boolean) {}
    }
}
