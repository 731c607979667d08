/*
 * Models the benefit heading as Gson-mapped content, colour key and font. Only the colour is
 * processed here: validateTextColorKey first checks it against
 * PaywallConfigColors.benefitTitleColor(), then PayWallHelper.getTextColor turns it into a colour
 * string.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallConfigColors
import app.paywall2.PayWallKeys as VslPaywallKeys

@Keep
data class BenefitTitle(
    @field:JsonName("benefit_title_content")
    val benefitTitleContent: String?,
    @field:JsonName("benefit_title_color")
    val benefitTitleColor: String?,
    @field:JsonName("benefit_title_font")
    val benefitTitleFont: String?,
) {
    /**
     * Only benefitTitleColor feeds this result, and content and font play no part.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val textColor =
            VslPaywallKeys.validateTextColorKey(
                benefitTitleColor,
                PaywallConfigColors.benefitTitleColor(),
            )
        return PayWallHelper.getTextColor(textColor, designSystem)
    }
}
