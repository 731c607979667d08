/*
 * Maps the JSON key background_overlay1 onto a nullable string and derives a non-null overlay
 * colour from it.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallSystemColors

@Keep
data class BackgroundOverlay(
    @field:JsonName("background_overlay1") val backgroundOverlay1: String?,
) {
    /**
     * The value is not cached: each read calls validateOrDefault again, pairing the raw value with
     * the system overlay default.
     */
    val backgroundOl1: String
        get() {
            return PayWallHelper.validateOrDefault(
                backgroundOverlay1,
                PaywallSystemColors.backgroundOverlay1(),
            )
        }
}
