/*
 * Holds the string resources for each variant of AdsRewardDialog; it is Serializable so a value
 * can travel in that dialog's argument bundle.
 */
package app.dialog2

import app.beauty2.StringRes
import java.io.Serializable

enum class ContentDialogType private constructor(
    val titleRes: Int,
    val messageRes: Int,
    val positiveRes: Int,
    val negativeRes: Int = StringRes.defaultNegative
    ) : Serializable {
    /**
     * No negativeRes is given here, so it takes StringRes.defaultNegative.
     */
    ShowAdsReward(StringRes.adsRewardTitle, StringRes.adsRewardMessage, StringRes.adsRewardPositive),
    ServiceFailure(StringRes.serviceFailureTitle, StringRes.serviceFailureMessage, StringRes.serviceFailurePositive, StringRes.serviceFailureNegative)
}
