/*
 * Models a Gson-mapped benefit block of content lines, colour key and font. Its text colour is
 * resolved in two steps: the colour key is checked against a config default, then mapped through
 * the given design system.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallConfigColors
import app.paywall2.PayWallKeys as VslPaywallKeys

@Keep
data class Benefit(
    @field:JsonName("benefit_content")
    val benefitContent: List<String>?,
    @field:JsonName("benefit_color")
    val benefitColor: String?,
    @field:JsonName("benefit_font")
    val benefitFont: String?,
) {
    /**
     * The result depends on designSystem, so the same model can render in a different colour for
     * each system.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val textColor =
            VslPaywallKeys.validateTextColorKey(
                benefitColor,
                PaywallConfigColors.benefitColor(),
            )
        return PayWallHelper.getTextColor(textColor, designSystem)
    }
}
