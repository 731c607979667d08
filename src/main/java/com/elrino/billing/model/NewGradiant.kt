/*
 * Gson-mapped gradient start and end colors, each read through validateOrDefault against a system
 * gradient default.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallSystemColors

@Keep
data class NewGradiant(
    @field:JsonName("new_gradiant_start_color")
    val newGradiantStartColor: String?,
    @field:JsonName("new_gradiant_end_color")
    val newGradiantEndColor: String?,
) {

    /**
     * Computed getter with no backing field, so the default is fetched again on every read.
     */
    val newGraEndColor: String
        get() {
            val default = PaywallSystemColors.newGradiantEndColor()
            return PayWallHelper.validateOrDefault(this.newGradiantEndColor, default)
        }

    val newGraStartColor: String
        get() {
            val default = PaywallSystemColors.newGradiantStartColor()
            return PayWallHelper.validateOrDefault(this.newGradiantStartColor, default)
        }
}
