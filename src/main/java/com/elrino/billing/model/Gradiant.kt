/*
 * Holds the two gradient color stops read from JSON. Each getter returns a non-null String by
 * passing its raw value and a system default to validateOrDefault.
 */
package com.elrino.billing.model

import app.paywall2.PayWallHelper
import app.paywall2.PaywallSystemColors
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
@Suppress("ComplexCondition")
data class Gradiant(

	@field:JsonName("gradiant_start_color")
	val gradiantStartColor: String?,

	@field:JsonName("gradiant_end_color")
	val gradiantEndColor: String?

) {
	/**
	 * The defaults here come from PaywallSystemColors, not from the config colors that the badge
	 * and the button use.
	 */
	fun getGraEndColor():String{
		return PayWallHelper.validateOrDefault(this.gradiantEndColor, PaywallSystemColors.gradiantEndColor())
	}

	fun getGraStartColor():String{
		return PayWallHelper.validateOrDefault(this.gradiantStartColor, PaywallSystemColors.gradiantStartColor())
	}

}
