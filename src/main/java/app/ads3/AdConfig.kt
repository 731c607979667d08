/*
 * Holds the ad unit ids, each as a high and a normal variant, for four placements: reward option,
 * reward all-feature, banner option and banner style. Callers fill them through chained setters,
 * and subclasses read them through protected getters. Each id starts empty, and its getter throws
 * until the matching setter has stored a non-empty value, so the setters must run first. The class
 * also holds callback slots that default to no-op functions, and subclasses reach the banner,
 * reward and empty-action slots through getters.
 */
package app.ads3

import app.ads.AdState

abstract class AdConfig {
    /**
     * An empty string means "not configured"; the getters below rely on this and reject it.
     */
    private var rewardOptionNormal = ""
    private var rewardOptionHigh = ""
    private var rewardAllFeatureHigh = ""
    private var rewardAllFeatureNormal = ""

    private var bannerOptionHigh = ""
    private var bannerOptionNormal = ""

    private var bannerStyleHigh = ""
    private var bannerStyleNormal = ""

    /**
     * Defaults to NullAction, so calling the action before anything else is assigned simply yields
     * null.
     */
    private var emptyAction: () -> Nothing? = NullAction
    private var onEvent: (AdState) -> Unit = ::ignoreEvent
    private var onRewardChanged: (showAd: Boolean, isHigh: Boolean) -> Unit = ::ignoreRewardChange
    private var onBannerChanged: (showAd: Boolean, isHigh: Boolean) -> Unit = ::ignoreBannerChange

    /**
     * Returns the stored id or throws IllegalArgumentException when it is still empty; e.g. after
     * setBannerOption("", "n") this throws while getBannerOptionNormal returns "n".
     */
    protected fun getBannerOptionHigh(): String {
        return bannerOptionHigh.ifEmpty { throw IllegalArgumentException("idBannerOptionHigh is empty") }
    }

    protected fun getBannerOptionNormal(): String {
        return bannerOptionNormal.ifEmpty { throw IllegalArgumentException("idBannerOptionNormal is empty") }
    }

    protected fun getBannerStyleHigh(): String {
        return bannerStyleHigh.ifEmpty { throw IllegalArgumentException("idBannerStyleHigh is empty") }
    }

    protected fun getBannerStyleNormal(): String {
        return bannerStyleNormal.ifEmpty { throw IllegalArgumentException("idBannerStyleNormal is empty") }
    }

    protected fun getRewardAllFeatureHigh(): String {
        return rewardAllFeatureHigh.ifEmpty { throw IllegalArgumentException("idRewardAllFeatureHigh is empty") }
    }

    protected fun getRewardAllFeatureNormal(): String {
        return rewardAllFeatureNormal.ifEmpty { throw IllegalArgumentException("idRewardAllFeatureNormal is empty") }
    }

    protected fun getRewardOptionHigh(): String {
        return rewardOptionHigh.ifEmpty { throw IllegalArgumentException("idRewardOptionHigh is empty") }
    }

    protected fun getRewardOptionNormal(): String {
        return rewardOptionNormal.ifEmpty { throw IllegalArgumentException("idRewardOptionNormal is empty") }

    }

    /**
     * Hands subclasses the callback itself; unless it has been reassigned, this is the default
     * that returns null or does nothing.
     */
    protected fun getEmptyAction() = emptyAction

    protected fun getOnBannerChanged() = onBannerChanged

    protected fun getOnRewardChanged() = onRewardChanged

    /**
     * Stores both ids without validation, so an empty id is accepted here and fails only when its
     * getter is called; returning this lets the setters be chained.
     */
    fun setBannerOption(idBannerOptionHigh: String, idBannerOptionNormal: String): AdConfig {
        bannerOptionHigh = idBannerOptionHigh
        bannerOptionNormal = idBannerOptionNormal
        return this
    }

    fun setBannerStyle(idBannerStyleHigh: String, idBannerStyleNormal: String): AdConfig {
        bannerStyleHigh = idBannerStyleHigh
        bannerStyleNormal = idBannerStyleNormal
        return this
    }

    fun setRewardOption(idRewardOptionHigh: String, idRewardOptionNormal: String): AdConfig {
        rewardOptionHigh = idRewardOptionHigh
        rewardOptionNormal = idRewardOptionNormal
        return this
    }

    fun setRewardAllFeature(idRewardOptionGenHigh: String, idRewardOptionGenNormal: String): AdConfig {
        rewardAllFeatureHigh = idRewardOptionGenHigh
        rewardAllFeatureNormal = idRewardOptionGenNormal
        return this
    }

    /**
     * Singleton function object that always returns null, used as the default empty action.
     */
    private object NullAction : () -> Nothing? {

        override operator fun invoke(): Nothing? = null
    }

    /**
     * No-op defaults whose signatures match the callback slots above, so those slots are never
     * unset.
     */
    private fun ignoreEvent(event: AdState) {}

    private fun ignoreRewardChange(showAd: Boolean, isHigh: Boolean) {}

    private fun ignoreBannerChange(showAd: Boolean, isHigh: Boolean) {}

}
