/*
 * Carries the cancel-anytime label's colour key and font from JSON. Its text colour comes from
 * checking the key against a config default, then resolving it for a design system.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallConfigColors
import app.paywall2.PayWallKeys as VslPaywallKeys

@Keep
data class CancelAnytime(
    @field:JsonName("cancel_anytime_color")
    val cancelAnytimeColor: String?,
    @field:JsonName("cancel_anytime_font")
    val cancelAnytimeFont: String?,
) {
    /**
     * Order matters here: getTextColor receives the already-checked key and never the raw,
     * nullable cancelAnytimeColor.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val textColor =
            VslPaywallKeys.validateTextColorKey(
                cancelAnytimeColor,
                PaywallConfigColors.cancelAnytimeColor(),
            )
        return PayWallHelper.getTextColor(textColor, designSystem)
    }
}
