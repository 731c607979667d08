/*
 * Describes the paywall exit button: whether it is enabled, its object color and its delay. Each
 * field is nullable, so a key missing from the JSON leaves null.
 */
package com.elrino.billing.model

import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
@Suppress("ComplexCondition")
data class ExitButton(
	@field:JsonName("enable_exit_button")
	val enableExitButton: Boolean?,
	@field:JsonName("exit_button_object_color")
	val exitButtonObjectColor: String?,
	@field:JsonName("exit_button_delay")
	val exitButtonDelay: Long?
) {
	/**
	 * Returns Any rather than String because the result of getObjectColor is passed through
	 * unchanged.
	 */
	fun getObjectColor(designSystem: VslPayWallSystem): Any {
		return PayWallHelper.getObjectColor(PayWallKeys.validateTextColorKey(this.exitButtonObjectColor, PaywallConfigColors.exitButtonObjectColor()), designSystem)
	}
}
