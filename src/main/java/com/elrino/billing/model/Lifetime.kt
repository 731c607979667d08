package com.elrino.billing.model

import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors
import androidx.annotation.Keep
import json.JsonName

@Keep
@Suppress("ComplexCondition")
data class Lifetime(
	@field:JsonName("lifetime_id")
	private val lifetimeId: String?,

	@field:JsonName("lifetime_trial_id")
	val trialId: String?,

	@field:JsonName("lifetime_title_color")
	val lifetimeTitleColor: String?,

	@field:JsonName("lifetime_title_font")
	val lifetimeTitleFont: String?,

	@field:JsonName("lifetime_subtitle_content")
	val lifetimeSubtitleContent: String?,

	@field:JsonName("lifetime_subtitle_color")
	val lifetimeSubtitleColor: String?,

	@field:JsonName("lifetime_subtitle_font")
	val lifetimeSubtitleFont: String?,

	@field:JsonName("lifetime_discount")
	private val lifetimeDiscount: Long?,
) {
	fun getSubtitleColor(designSystem: VslPayWallSystem):String{
		// ?.let skips validation when the color is null, so getTextColor then receives null. The
		// fallback key here is lifetimeTitleColor().
		return PayWallHelper.getTextColor(this.lifetimeSubtitleColor?.let { PayWallKeys.validateTextColorKey(it, PaywallConfigColors.instance.lifetimeTitleColor()) }, designSystem)
	}

	fun getTitleColor(designSystem: VslPayWallSystem):String{
		// Same null rule as the subtitle color, but with lifetimeTitleColorAlt() as the fallback
		// key.
		return PayWallHelper.getTextColor(this.lifetimeTitleColor?.let { PayWallKeys.validateTextColorKey(it, PaywallConfigColors.instance.lifetimeTitleColorAlt()) }, designSystem)
	}

	fun getDiscount():Long{
		// An absent discount reads as 0.
		return lifetimeDiscount?:0
	}

	fun getIdPackage(): String {
		// A missing id yields the literal string "lifetimeId", never null.
		return lifetimeId?:"lifetimeId"
	}
}
