/*
 * Holds the yearly plan's paywall settings as Gson reads them from keys prefixed "yearly_", and
 * turns them into values the paywall can use. The nullable raw id and discount are exposed through
 * non-null getters with defaults. Each color getter checks the raw value with PayWallKeys against
 * a PaywallConfigColors key, then passes the result, which may be null, with the caller's design
 * system to PayWallHelper.getTextColor.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

@Keep
data class Yearly(
    @field:JsonName("yearly_id") private val yearlyId: String?,
    @field:JsonName("yearly_trial_id") val trialId: String?,
    @field:JsonName("yearly_title_color") val yearlyTitleColor: String?,
    @field:JsonName("yearly_title_font") val yearlyTitleFont: String?,
    @field:JsonName("yearly_subtitle_content") val yearlySubtitleContent: String?,
    @field:JsonName("yearly_subtitle_color") val yearlySubtitleColor: String?,
    @field:JsonName("yearly_subtitle_font") val yearlySubtitleFont: String?,
    @field:JsonName("yearly_discount") private val yearlyDiscount: Long?,
) {

    val idPackage: String get() {
        // A missing yearly_id yields the literal "yearlyId", so callers always get a non-null
        // id.
        return yearlyId ?: "yearlyId"
    }

    /**
     * A missing yearly_discount counts as 0.
     */
    val discount: Long get() {
        return yearlyDiscount ?: 0L
    }

    fun getTitleColor(designSystem: VslPayWallSystem): String {
        // A null title color skips validation, so getTextColor receives null; otherwise
        // yearlyTitleColor() is the fallback key.
        val color = yearlyTitleColor?.let {
            PayWallKeys.validateTextColorKey(
                it,
                PaywallConfigColors.yearlyTitleColor()
            )
        }
        return PayWallHelper.getTextColor(color, designSystem)
    }

    fun getSubtitleColor(designSystem: VslPayWallSystem): String {
        // A null subtitle color skips validation; otherwise yearlyTitleColorAlt is the fallback
        // key.
        val color = yearlySubtitleColor?.let {
            PayWallKeys.validateTextColorKey(
                it,
                PaywallConfigColors.yearlyTitleColorAlt()
            )
        }
        return PayWallHelper.getTextColor(color, designSystem)
    }
}
