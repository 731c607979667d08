/*
 * Models the lifetime purchase option from paywall JSON: product and trial ids, title and subtitle
 * styling, and a discount. The color getters resolve through the design system. The private id and
 * discount fields are exposed only through properties that replace null with a default.
 */
package com.elrino.billing.model

import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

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
	/**
	 * A null subtitle color skips validateTextColorKey, so getTextColor receives null rather than
	 * a default key. getTitleColor behaves the same way.
	 */
	fun getSubtitleColor(designSystem: VslPayWallSystem):String{
		return PayWallHelper.getTextColor(this.lifetimeSubtitleColor?.let { PayWallKeys.validateTextColorKey(it, PaywallConfigColors.lifetimeTitleColor()) }, designSystem)
	}

	fun getTitleColor(designSystem: VslPayWallSystem):String{
		return PayWallHelper.getTextColor(this.lifetimeTitleColor?.let { PayWallKeys.validateTextColorKey(it, PaywallConfigColors.lifetimeTitleColorAlt()) }, designSystem)
	}

	/**
	 * A missing lifetime_discount reads as 0.
	 */
	val discount: Long get() {
		return lifetimeDiscount?:0
	}

	/**
	 * A missing lifetime_id falls back to the literal string lifetimeId.
	 */
	val idPackage: String get() {
		return lifetimeId?:"lifetimeId"
	}
}
