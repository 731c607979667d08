/*
 * Maps the continue-with-ad option: a nullable enable flag plus the label's colour key and font.
 * Its text colour is resolved by the same validate-then-map steps as the other text models.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallConfigColors
import app.paywall2.PayWallKeys as VslPaywallKeys

@Keep
data class ContinueWithAd(
    @field:JsonName("enable_continue_with_ad")
    val enableContinueWithAd: Boolean?,
    @field:JsonName("continue_with_ad_color")
    val continueWithAdColor: String?,
    @field:JsonName("continue_with_ad_font")
    val continueWithAdFont: String?,
) {
    /**
     * enableContinueWithAd is not consulted here, so a colour is produced even when the flag is
     * false or null.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val textColor =
            VslPaywallKeys.validateTextColorKey(
                continueWithAdColor,
                PaywallConfigColors.continueWithAdColor(),
            )
        return PayWallHelper.getTextColor(textColor, designSystem)
    }
}
