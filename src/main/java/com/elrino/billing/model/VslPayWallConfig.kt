package com.elrino.billing.model

import androidx.annotation.Keep
import ng.c_2
import app.paywall2.PayWallHelper
import app.paywall2.PayWallKeys
import app.paywall2.PaywallConfigColors

@Keep
data class VslPayWallConfig(
    val image: Image?,
    @c_2("background_overlay") val backgroundOl: String?,
    @c_2("background_color") val bgColor: String?,
    @c_2("benefit_title") val benefitTitle: BenefitTitle?,
    @c_2("benefit") val benefit: Benefit?,
    @c_2("selected_package") val selectedPackage: SelectedPackage?,
    @c_2("discount_badge") val discountBadge: DiscountBadge?,
    @c_2("packages") val packages: Packages?,
    @c_2("continue_button") val continueButton: ContinueButton?,
    @c_2("continue_with_ad") val continueWithAd: ContinueWithAd?,
    @c_2("cancel_anytime") val cancelAnytime: CancelAnytime?,
    @c_2("terms_of_service") val termsOfService: TermsOfService?,
    @c_2("privacy_policy") val privacyPolicy: PrivacyPolicy?,
    @c_2("exit_button") val exitButton: ExitButton?,
) {
    /**
     * Unlike the overlay, a null bgColor is still passed on, together with the theme's default
     * background color.
     */
    fun getBackgroundColor(system: VslPayWallSystem): String = PayWallHelper.getBgColor1(
        PayWallKeys.validateBackgroundColorKey(
            bgColor,
            PaywallConfigColors.backgroundColor()
        ),
        system
    )

    /**
     * Never returns null: yields "" when backgroundOl is missing, when validation gives null, or
     * when the helper gives null; the first two cases skip the helper call.
     */
    fun getBackgroundOverlay(system: VslPayWallSystem): String =
        PayWallHelper.getBackgroundOverlay1(
            PayWallKeys.validateBackgroundOverlayKey(
                backgroundOl ?: return "",
                PaywallConfigColors.backgroundOverlayColor()
            ) ?: return "",
            system
        ) ?: ""
}
