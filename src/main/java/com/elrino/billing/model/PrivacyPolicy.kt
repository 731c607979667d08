/*
 * Gson-mapped privacy policy text styling whose color is resolved through PayWallHelper for the
 * design system.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

@Keep
data class PrivacyPolicy(
    @field:JsonName("privacy_policy_color") val privacyPolicyColor: String?,
    @field:JsonName("privacy_policy_font") val privacyPolicyFont: String?,
) {

    /**
     * Unlike Monthly, validateTextColorKey runs even when privacyPolicyColor is null.
     */
    fun getTextColor(designSystem: VslPayWallSystem): String {
        return PayWallHelper.getTextColor(
            PayWallKeys.validateTextColorKey(
                privacyPolicyColor,
                PaywallConfigColors.privacyPolicyColor()
            ),
            designSystem
        )
    }
}
