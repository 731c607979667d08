/*
 * Gson-mapped monthly plan entry from paywall config, holding its ids, title and subtitle styling
 * and discount. Getters replace a missing id or discount with a fallback. The color methods first
 * check the configured key against a config default, then resolve it through PayWallHelper for the
 * given design system.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

@Keep
data class Monthly(
    @field:JsonName("monthly_id") private val monthlyId: String?,
    @field:JsonName("monthly_trial_id") val trialId: String?,
    @field:JsonName("monthly_title_color") val monthlyTitleColor: String?,
    @field:JsonName("monthly_title_font") val monthlyTitleFont: String?,
    @field:JsonName("monthly_subtitle_content") val monthlySubtitleContent: String?,
    @field:JsonName("monthly_subtitle_color") val monthlySubtitleColor: String?,
    @field:JsonName("monthly_subtitle_font") val monthlySubtitleFont: String?,
    @field:JsonName("monthly_discount") private val monthlyDiscount: Long?,
) {

    /**
     * A null id yields the literal "monthlyId", so callers always get a non-null package id.
     */
    val idPackage: String get() {
        return monthlyId ?: "monthlyId"
    }

    /**
     * A null discount reads as 0.
     */
    val discount: Long get() {
        return monthlyDiscount ?: 0L
    }

    fun getTitleColor(designSystem: VslPayWallSystem): String {
        // When no title color is configured, validation is skipped and null goes to getTextColor.
        val color = monthlyTitleColor?.let {
            PayWallKeys.validateTextColorKey(
                it,
                PaywallConfigColors.monthlyTitleColor()
            )
        }
        return PayWallHelper.getTextColor(color, designSystem)
    }

    fun getSubtitleColor(designSystem: VslPayWallSystem): String {
        // The subtitle key is checked against monthlyTitleColorAlt, the same fallback route as the
        // title when null.
        val color = monthlySubtitleColor?.let {
            PayWallKeys.validateTextColorKey(
                it,
                PaywallConfigColors.monthlyTitleColorAlt()
            )
        }
        return PayWallHelper.getTextColor(color, designSystem)
    }
}
