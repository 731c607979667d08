/*
 * Holds four reward ad unit ids, split into normal and high variants for hair and outfit, plus ad
 * callbacks.
 */
package config

data class VslAdsConfigModel(

    val idRewardHairNormal: String,
    val idRewardHairHigh: String,
    val idRewardOutfitNormal: String,
    val idRewardOutfitHigh: String,

    val getNumberGenFailureShowPopup: () -> Unit,
    val rewardAdClothesReLoaded: () -> Unit,
    val setNewAdsRewardClothes: (Any) -> Unit,
    val shouldLoadRewardHairAd: (Any, Any) -> Unit,
    val shouldLoadRewardOutfitAd: (Any, Any) -> Unit

)
