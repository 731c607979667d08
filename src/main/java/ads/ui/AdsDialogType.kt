/*
 * Lists dialog variants, each a title, message and button string resource id; the button defaults
 * to the negative label.
 */
package ads.ui

import app.beauty2.StringRes
import java.io.Serializable

enum class AdsDialogType(
    val titleRes: Int,
    val messageRes: Int,
    val buttonRes: Int = StringRes.dialogNegativeButton
) : Serializable {
    ShowAdsReward(StringRes.rewardDialogTitle, StringRes.rewardDialogMessage),
}
