/*
 * Holds the terms-of-service styling, which Gson reads from JSON, and resolves its text color
 * through the design system.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

@Keep
data class TermsOfService(
    @JsonName("terms_of_service_color") val termsOfServiceColor: String?,
    @JsonName("terms_of_service_font") val termsOfServiceFont: String?
) {
    fun getTextColor(designSystem: VslPayWallSystem): String {
        // A null color is still passed to validation along with the config default.
        val key = PayWallKeys.validateTextColorKey(
            termsOfServiceColor,
            PaywallConfigColors.termsOfServiceColor()
        )
        return PayWallHelper.getTextColor(key, designSystem)
    }
}
