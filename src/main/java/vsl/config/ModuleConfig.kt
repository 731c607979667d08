package vsl.config

/**
 * The one config object handed to VslModuleEnhanceEntry.initialize; DiContainer uses it as both its UI and its ads
 * config.
 */
interface ModuleConfig : UiConfig, AdsConfig

/** Screen settings the host gives the enhance module. */
interface UiConfig {
    /** Failed generations tolerated before the service-failure dialog is shown. */
    fun maxGenerateFailures(): Int
}

/** Ad and support settings the host gives the enhance module. */
interface AdsConfig {
    fun reportEmail(): String

    fun appName(): String

    /** The rewarded ad shown past the free generations. */
    fun rewardAdId(): String

    /** Takes the remote reward flags, high floor first. */
    fun updateRewardFlags(showRewardHigh: Boolean, showReward: Boolean)
}
