/*
 * Carries a discount badge's content, color and font, which Gson fills from the snake_case JSON
 * keys, and resolves the badge color for a given design system.
 */
package com.elrino.billing.model

import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
@Suppress("ComplexCondition")
data class DiscountBadge(

	@field:JsonName("discount_badge_content")
	val discountBadgeContent: String?,

	@field:JsonName("discount_badge_color")
	val discountBadgeColor: String?,

	@field:JsonName("discount_badge_font")
	val discountBadgeFont: String?

) {
	/**
	 * The raw color may be null. It is first checked against the configured badge default key, and
	 * then getTextColor maps it for designSystem.
	 */
	fun getColor(designSystem: VslPayWallSystem):String{
		return PayWallHelper.getTextColor(PayWallKeys.validateTextColorKey(this.discountBadgeColor, PaywallConfigColors.discountBadgeColor()), designSystem)
	}
}
