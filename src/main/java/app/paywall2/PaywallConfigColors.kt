/*
 * Holds one paywall configuration loaded from local storage and, for each paywall element, returns
 * the color token to use. init stores the config in a private field. Each getter follows a
 * null-safe path into that field and returns a fixed fallback if any step on the path is null. The
 * fallbacks are token names such as "text_primary_light" or "primary", not hex codes. Until init
 * has run, every getter returns its fallback.
 */
package app.paywall2

import android.content.Context
import com.elrino.billing.model.VslPayWallConfig

object PaywallConfigColors {

    /**
     * Null until init runs. Every getter reads this field, so a later init call changes what they
     * all return.
     */
    private var paywallConfig: VslPayWallConfig? = null

    /**
     * Call this before reading any color. Calling it again reloads the config and replaces the
     * stored one.
     */
    fun init(context: Context){
        this.paywallConfig = PayWallRepository.loadLocalConfig(context)
    }

    fun backgroundColor(): String {
        return this.paywallConfig?.bgColor ?: "background_color1"
    }

    fun backgroundOverlayColor(): String {
        return this.paywallConfig?.backgroundOl ?: "background_overlay1"
    }

    fun benefitColor(): String {
        // Example: if the config loaded but its benefit section is null, the chain stops there and
        // this returns "text_primary_light".
        return this.paywallConfig?.benefit?.benefitColor ?: "text_primary_light"
    }

    fun benefitTitleColor(): String {
        return this.paywallConfig?.benefitTitle?.benefitTitleColor ?: "text_primary_light"
    }

    fun cancelAnytimeColor(): String {
        return this.paywallConfig?.cancelAnytime?.cancelAnytimeColor ?: "text_primary_light"
    }

    //continue
    fun continueButtonObjectColor(): String {
        // The button fill falls back to the token "gradiant", spelled as the code spells it,
        // rather than to a text token.
        return this.paywallConfig?.continueButton?.continueButtonObjectColor ?: "gradiant"
    }

    fun continueButtonColor(): String {
        return this.paywallConfig?.continueButton?.continueButtonColor ?: "text_primary_dark"
    }

    fun continueWithAdColor(): String {
        return this.paywallConfig?.continueWithAd?.continueWithAdColor ?: "text_primary_light"
    }

    //discount
    fun discountBadgeColor(): String {
        return this.paywallConfig?.discountBadge?.discountBadgeColor ?: "text_primary_light"
    }

    //exit
    fun exitButtonObjectColor(): String {
        // Object colors, such as this one and the selected package, fall back to "primary".
        return this.paywallConfig?.exitButton?.exitButtonObjectColor ?: "primary"
    }

    fun lifetimeTitleColor(): String {
        // Package titles go through packages and then the plan. A missing packages section and a
        // missing lifetime entry both give the same fallback.
        return this.paywallConfig?.packages?.lifetime?.lifetimeTitleColor ?: "text_primary_light"
    }

    fun lifetimeTitleColorAlt(): String {
        // Reads the same lifetimeTitleColor field as lifetimeTitleColor(), with the same fallback,
        // so the two return the same value.
        return this.paywallConfig?.packages?.lifetime?.lifetimeTitleColor
            ?: "text_primary_light"
    }

    fun monthlyTitleColor(): String {
        return this.paywallConfig?.packages?.monthly?.monthlyTitleColor ?: "text_primary_light"
    }

    fun monthlyTitleColorAlt(): String {
        return this.paywallConfig?.packages?.monthly?.monthlyTitleColor ?: "text_primary_light"
    }

    fun privacyPolicyColor(): String {
        return this.paywallConfig?.privacyPolicy?.privacyPolicyColor ?: "text_primary_light"
    }

    fun quarterlyTitleColor(): String {
        return this.paywallConfig?.packages?.quarterly?.quarterlyTitleColor ?: "text_primary_light"
    }

    fun quarterlyTitleColorAlt(): String {
        return this.paywallConfig?.packages?.quarterly?.quarterlyTitleColor
            ?: "text_primary_light"
    }

    fun selectedPackageObjectColor(): String {
        return this.paywallConfig?.selectedPackage?.selectedPackageObjectColor ?: "primary"
    }

    fun termsOfServiceColor(): String {
        return this.paywallConfig?.termsOfService?.termsOfServiceColor ?: "text_primary_light"
    }

    fun weeklyTitleColor(): String {
        return this.paywallConfig?.packages?.weekly?.weeklyTitleColor ?: "text_primary_light"
    }

    fun weeklyTitleColorAlt(): String {
        return this.paywallConfig?.packages?.weekly?.weeklyTitleColor ?: "text_primary_light"
    }

    fun yearlyTitleColor(): String {
        return this.paywallConfig?.packages?.yearly?.yearlyTitleColor ?: "text_primary_light"
    }

    fun yearlyTitleColorAlt(): String {
        return this.paywallConfig?.packages?.yearly?.yearlyTitleColor ?: "text_primary_light"
    }
}
