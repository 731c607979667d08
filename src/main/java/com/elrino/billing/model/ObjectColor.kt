/*
 * Gson-mapped color set for paywall objects, with nested gradients left raw and primary and
 * secondary colors checked against system defaults.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallSystemColors

@Keep
data class ObjectColor(
    val primary: String?,
    val secondary: String?,
    val gradiant: Gradiant?,
    @field:JsonName("new_gradiant")
    val newGradiant: NewGradiant?,
) {

    /**
     * Fetches the default on each call, then passes the raw value with it to validateOrDefault.
     */
    fun getPrimaryColor(): String {
        val default = PaywallSystemColors.primaryColor()
        return PayWallHelper.validateOrDefault(this.primary, default)
    }

    fun getSecondaryColor(): String {
        val default = PaywallSystemColors.secondaryColor()
        return PayWallHelper.validateOrDefault(this.secondary, default)
    }
}
