package app.ads2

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
    private val rewardAdBeautifyPlusReLoaded: () -> Unit?,
    private val setNewAdsRewardBeautifyPlus: (Any) -> Unit?,
    private val shouldLoadRewardOptionAd: (Boolean, Boolean) -> Unit?,
    private val shouldLoadRewardGenOptionAd: (Any, Any) -> Unit?
) {
    // Ad unit ids and callbacks supplied by each concrete configuration
    abstract val rewardOptionNormalId: String

    abstract val rewardOptionHighId: String

    abstract val rewardOptionGenNormalId: String

    abstract val rewardOptionGenHighId: String

    /**
     * Banner ids come in high and normal pairs, like the reward ids above.
     */
    abstract val bannerOptionHighId: String

    abstract val bannerOptionNormalId: String

    abstract val bannerStyleHighId: String

    abstract val bannerStyleNormalId: String

    /**
     * Handlers return Unit?, so a handler may yield null instead of Unit.
     */
    abstract val rewardAdBeautifyPlusReLoadedHandler: () -> Unit?

    abstract val setNewAdsRewardBeautifyPlusHandler: (Any) -> Unit?

    abstract val shouldLoadRewardOptionAdHandler: (Boolean, Boolean) -> Unit?

    abstract val shouldLoadRewardGenOptionAdHandler: (Any, Any) -> Unit?
}
