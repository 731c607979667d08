/*
 * Optional icon references, each null unless the caller sets one.
 */
package config

data class VslIconsConfigModel(
    val iconBackToHome: Int? = null,
    val iconLottieLoading: Int? = null,
    val iconAdsReward: Int? = null,
)
