/*
 * Holds the weekly package of the paywall JSON: Gson fills the nullable fields from their weekly_*
 * keys, and the getters turn missing values into defaults. Each text color passes its raw key and
 * a PaywallConfigColors fallback to PayWallKeys.validateTextColorKey, then
 * PayWallHelper.getTextColor resolves the result for the given design system.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

/**
 * Keeps the class from being stripped or renamed when the code is shrunk, so Gson's reflection
 * still finds these fields.
 */
@Keep
data class Weekly(
    @field:JsonName("weekly_id") private val weeklyId: String?,
    @field:JsonName("weekly_trial_id") val trialId: String?,
    @field:JsonName("weekly_title_color") val weeklyTitleColor: String?,
    @field:JsonName("weekly_title_font") val weeklyTitleFont: String?,
    @field:JsonName("weekly_subtitle_content") val weeklySubtitleContent: String?,
    @field:JsonName("weekly_subtitle_color") val weeklySubtitleColor: String?,
    @field:JsonName("weekly_subtitle_font") val weeklySubtitleFont: String?,
    @field:JsonName("weekly_discount") private val weeklyDiscount: Long?,
) {

    val idPackage: String get() {
        // A missing weekly_id yields the literal "weeklyId", so callers always get a non-null
        // id.
        return weeklyId ?: "weeklyId"
    }

    val discount: Long get() {
        // A missing weekly_discount reads as 0.
        return weeklyDiscount ?: 0L
    }

    fun getTitleColor(designSystem: VslPayWallSystem): String {
        // A null weeklyTitleColor skips validation, so getTextColor receives null for the color.
        val color = weeklyTitleColor?.let {
            PayWallKeys.validateTextColorKey(
                it,
                PaywallConfigColors.weeklyTitleColor()
            )
        }
        return PayWallHelper.getTextColor(color, designSystem)
    }

    fun getSubtitleColor(designSystem: VslPayWallSystem): String {
        // A null subtitle color skips validation; otherwise weeklyTitleColorAlt is the fallback
        // key.
        val color = weeklySubtitleColor?.let {
            PayWallKeys.validateTextColorKey(
                it,
                PaywallConfigColors.weeklyTitleColorAlt()
            )
        }
        // The same resolution as the title color, with only the fallback key differing.
        return PayWallHelper.getTextColor(color, designSystem)
    }
}
