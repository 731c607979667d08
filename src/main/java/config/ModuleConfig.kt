package config

import app.ads.core.AdState

/**
 * The AI-art module's configuration from the host: its screen's limits and style list, and its ad units.
 */
interface ModuleConfig : UiConfig, AdsConfig

interface UiConfig {
    suspend fun fetchStyleCategories(): List<*>?

    fun getMaxFreeGenerate(): Int
}

interface AdsConfig {
    val adUnitAllPrice: String
    val adUnitHighFloor: String

    /** The reward ad the app holds for the feature screens (loading, loaded, or none). */
    var adState: AdState?

    fun getRewardedAdId(): String

    val interstitialAdId: String

    fun applyRewardFlags(showRewardHigh: Boolean, showReward: Boolean)
}

/**
 * The AI-art service's client settings.
 */
interface CommonConfig {
    val clientId: String
    val clientSecret: String
    val baseUrl: String
    val environment: String
    val fileProviderAuthority: String
}
