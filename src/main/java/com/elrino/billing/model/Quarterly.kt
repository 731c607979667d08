/*
 * Holds the quarterly package's paywall styling, which Gson reads from the JSON keys in the
 * annotations. Getters turn the nullable raw fields into usable values by filling in defaults or
 * by resolving color keys through the given design system.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

@Keep
data class Quarterly(
    @JsonName("quarterly_id") private val quarterlyId: String?,
    @JsonName("quarterly_trial_id") val trialId: String?,
    @JsonName("quarterly_title_color") val quarterlyTitleColor: String?,
    @JsonName("quarterly_title_font") val quarterlyTitleFont: String?,
    @JsonName("quarterly_subtitle_content") val quarterlySubtitleContent: String?,
    @JsonName("quarterly_subtitle_color") val quarterlySubtitleColor: String?,
    @JsonName("quarterly_subtitle_font") val quarterlySubtitleFont: String?,
    @JsonName("quarterly_discount") private val quarterlyDiscount: Long?
) {
    /**
     * A missing discount reads as zero: JSON without quarterly_discount gives discount 0.
     */
    val discount: Long
        get() = quarterlyDiscount ?: 0L

    /**
     * Falls back to the literal "quarterlyId" when the JSON has no id, so callers get a non-null
     * string.
     */
    val idPackage: String
        get() = quarterlyId ?: "quarterlyId"

    fun getSubtitleColor(designSystem: VslPayWallSystem): String {
        // A null color skips validation and passes a null key to getTextColor; otherwise the raw
        // value goes to validateTextColorKey with a config default.
        val key = quarterlySubtitleColor?.let {
            PayWallKeys.validateTextColorKey(it, PaywallConfigColors.quarterlyTitleColor())
        }
        return PayWallHelper.getTextColor(key, designSystem)
    }

    fun getTitleColor(designSystem: VslPayWallSystem): String {
        val key = quarterlyTitleColor?.let {
            PayWallKeys.validateTextColorKey(it, PaywallConfigColors.quarterlyTitleColorAlt())
        }
        return PayWallHelper.getTextColor(key, designSystem)
    }
}
