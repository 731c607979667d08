/*
 * Carries light- and dark-theme colors for primary, secondary and disabled text, which Gson reads
 * from JSON. Each getter returns a non-null string chosen by validateOrDefault from the raw value
 * and its matching system default.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import app.paywall2.PayWallHelper
import app.paywall2.PaywallSystemColors

@Keep
data class TextColor(
    @JsonName("text_primary_light") val textPrimaryLight: String?,
    @JsonName("text_secondary_light") val textSecondaryLight: String?,
    @JsonName("text_disable_light") val textDisableLight: String?,
    @JsonName("text_primary_dark") val textPrimaryDark: String?,
    @JsonName("text_secondary_dark") val textSecondaryDark: String?,
    @JsonName("text_disable_dark") val textDisableDark: String?
) {
    /**
     * Each getter pairs one field with the PaywallSystemColors default of the same name and theme;
     * keep these pairs matched when adding colors.
     */
    fun getTextDisableDarkColor(): String {
        return PayWallHelper.validateOrDefault(
            textDisableDark,
            PaywallSystemColors.textDisableDark()
        )
    }

    fun getTextDisableLightColor(): String {
        return PayWallHelper.validateOrDefault(
            textDisableLight,
            PaywallSystemColors.textDisableLight()
        )
    }

    fun getTextPrimaryDarkColor(): String {
        return PayWallHelper.validateOrDefault(
            textPrimaryDark,
            PaywallSystemColors.textPrimaryDark()
        )
    }

    /**
     * Light and dark variants differ only in which field and default they read.
     */
    fun getTextPrimaryLightColor(): String {
        return PayWallHelper.validateOrDefault(
            textPrimaryLight,
            PaywallSystemColors.textPrimaryLight()
        )
    }

    fun getTextSecondaryDarkColor(): String {
        return PayWallHelper.validateOrDefault(
            textSecondaryDark,
            PaywallSystemColors.textSecondaryDark()
        )
    }

    /**
     * A missing text_secondary_light still reaches validateOrDefault as null, along with the light
     * secondary default.
     */
    fun getTextSecondaryLightColor(): String {
        return PayWallHelper.validateOrDefault(
            textSecondaryLight,
            PaywallSystemColors.textSecondaryLight()
        )
    }
}
