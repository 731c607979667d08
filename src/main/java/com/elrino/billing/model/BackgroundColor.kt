/*
 * Maps the JSON key background_color1 onto a nullable string and derives a non-null background
 * colour from it.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallSystemColors

@Keep
data class BackgroundColor(
    @field:JsonName("background_color1") val backgroundColor1: String?,
) {
    /**
     * This getter has no backing field, so validateOrDefault runs with the system default on every
     * read.
     */
    val bgColor1: String
        get() {
            return PayWallHelper.validateOrDefault(
                backgroundColor1,
                PaywallSystemColors.backgroundColor1(),
            )
        }
}
