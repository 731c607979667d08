/*
 * Describes the continue button from JSON as label text, a text colour key and a separate object
 * colour key. Each key is validated against its own PaywallConfigColors default, then resolved for
 * the design system through PayWallHelper. The two paths use different validator and resolver
 * pairs.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallConfigColors
import app.paywall2.PayWallKeys as VslPaywallKeys

@Keep
data class ContinueButton(
    @field:JsonName("continue_button_content")
    val continueButtonContent: String?,
    @field:JsonName("continue_button_color")
    val continueButtonColor: String?,
    @field:JsonName("continue_button_object_color")
    val continueButtonObjectColor: String?,
) {
    /**
     * This returns Any because getObjectColor's result is passed back as is, so callers must check
     * its type before use.
     */
    fun getObjectColor(designSystem: VslPayWallSystem): Any {
        val colorKey =
            VslPaywallKeys.validateObjectColorKey(
                continueButtonObjectColor,
                PaywallConfigColors.continueButtonObjectColor(),
            )
        return PayWallHelper.getObjectColor(colorKey, designSystem)
    }

    /**
     * The label colour uses continueButtonColor, not continueButtonObjectColor.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        val textColor =
            VslPaywallKeys.validateTextColorKey(
                continueButtonColor,
                PaywallConfigColors.continueButtonColor(),
            )
        return PayWallHelper.getTextColor(textColor, designSystem)
    }
}
