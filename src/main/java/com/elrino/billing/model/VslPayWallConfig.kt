/*
 * Gson builds this model from snake_case JSON keys through @SerializedName, and every section is
 * nullable, so absent keys stay null. Both colour getters follow one path: the raw value and a
 * default from PaywallConfigColors go through PayWallKeys validation. The validated value and a
 * VslPayWallSystem then go to PayWallHelper, which gives the final string.
 */
package com.elrino.billing.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

@Keep
data class VslPayWallConfig(
    val image: Image?,
    @SerializedName("background_overlay") val backgroundOl: String?,
    @SerializedName("background_color") val bgColor: String?,
    @SerializedName("benefit_title") val benefitTitle: BenefitTitle?,
    @SerializedName("benefit") val benefit: Benefit?,
    @SerializedName("selected_package") val selectedPackage: SelectedPackage?,
    @SerializedName("discount_badge") val discountBadge: DiscountBadge?,
    @SerializedName("packages") val packages: Packages?,
    @SerializedName("continue_button") val continueButton: ContinueButton?,
    @SerializedName("continue_with_ad") val continueWithAd: ContinueWithAd?,
    @SerializedName("cancel_anytime") val cancelAnytime: CancelAnytime?,
    @SerializedName("terms_of_service") val termsOfService: TermsOfService?,
    @SerializedName("privacy_policy") val privacyPolicy: PrivacyPolicy?,
    @SerializedName("exit_button") val exitButton: ExitButton?,
) {
    /**
     * Unlike the overlay getter, a null bgColor still reaches validation together with its default
     * colour.
     */
    fun getBackgroundColor(system: VslPayWallSystem): String = PayWallHelper.getBgColor1(
        PayWallKeys.validateBackgroundColorKey(
            bgColor,
            PaywallConfigColors.backgroundColor()
        ),
        system
    )

    /**
     * Returns an empty string in three cases: backgroundOl is null (before any helper runs),
     * validation returns null, or PayWallHelper returns null.
     */
    fun getBackgroundOverlay(system: VslPayWallSystem): String {
        return PayWallHelper.getBackgroundOverlay1(
            PayWallKeys.validateBackgroundOverlayKey(
                backgroundOl ?: return "",
                PaywallConfigColors.backgroundOverlayColor()
            ) ?: return "",
            system
        ) ?: ""
    }
}
