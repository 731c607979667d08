package app.config6

import app.ads.core.AdState
import config.VslConfigPickPhotoModel
import config.VslFontsConfigModel
import config.VslIconsConfigModel

/**
 * What the host gives the hair and outfit module (ClothesSdk.initialize): fonts, icons and texts of
 * the screen, the host's callbacks, its ad settings and app facts.
 */
data class ClothesConfigModel(
    val fonts: VslFontsConfigModel,
    val icons: VslIconsConfigModel,
    val strings: VslStringsConfigModel,
    val stringsDialog: VslStringConfigDialogModel,
    val pickPhoto: VslConfigPickPhotoModel,
    val callbacks: ActionConfigModel,
    val adsConfig: ClothesAdsConfig,
    val config: ClothesAppConfig,
)

/** The module's rewarded ads: hair first (primary), outfit second, each a high-floor id with a fallback. */
interface ClothesAdsConfig {
    val primaryAdId: String
    val primaryFallbackAdId: String
    val secondaryAdId: String
    val secondaryFallbackAdId: String

    /** Failed generations tolerated before the service-error dialog shows. */
    val genFailureLimit: () -> Int

    /** Takes the remote reward flags (high floor first) of hair and of outfit. */
    val update442Reward: (Boolean, Boolean) -> Unit
    val updateOutfitReward: (Boolean, Boolean) -> Unit

    /** The ad slot this module fills and empties; pickPhoto() is an ad the host preloaded, if any. */
    fun updateAdState(adState: AdState?)

    fun pickPhoto(): AdState?
}

/** App facts the screen reads: language and where a report goes. */
interface ClothesAppConfig {
    val language: String
    val reportEmail: String
    val reportSubject: String

    /** The FileProvider authority the report's image is shared through. */
    fun getFileProviderAuthority(): String
}
