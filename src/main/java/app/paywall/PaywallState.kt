/*
 * PaywallState turns a paywall design system and config, read from PayWallRepository, into values
 * a Compose screen can draw: a font family, colors, gradient brushes or background modifiers,
 * benefit lines and price strings. loadConfig must run first. Until then both sources are null and
 * the getters return their fallbacks: Color.Black, AppColors.defaultColor(), an empty string, an
 * empty list, or true for the continue-with-ad flag. Config elements resolve their colors against
 * the design system, so color and brush getters need both loaded. Prices come from the
 * PurchaseManager singleton or PayWallRepository.formatPrice.
 */
package app.paywall

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.viewModelScope
import app.paywall2.PayWallHelper
import app.paywall2.PayWallRepository
import app.theme.AppColors
import app.theme.TypographyDefaults
import com.elrino.billing.model.Gradiant
import com.elrino.billing.model.NewGradiant
import com.elrino.billing.model.VslPayWallConfig
import com.elrino.billing.model.VslPayWallSystem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import billing.PurchaseManager

/**
 * The view model is used only for its viewModelScope, which loadConfig uses to publish the loading
 * flag.
 */
class PaywallState(private val viewModel: PaywallViewModel) {

    /**
     * Starts false and only loadConfig sets it to true; nothing here sets it back to false.
     */
    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Both stay null until loadConfig; the design system is passed into each config element so the
     * element can resolve its color values.
     */
    private var paywallConfig: VslPayWallConfig? = null
    private var paywallSystem: VslPayWallSystem? = null

    fun getConfig(): VslPayWallConfig? = paywallConfig

    /**
     * The match is exact and case-sensitive, so "Montserrat" with a capital M, an unknown name, or
     * a missing design system all fall to the quaternary family.
     */
    fun getFont(): FontFamily {
        return when (paywallSystem?.textFont?.textFont1) {
            "svn-gilroy" -> TypographyDefaults.getPrimaryFontFamily()
            "montserrat" -> TypographyDefaults.getSecondaryFontFamily()
            "plus jarkata sans" -> TypographyDefaults.getTertiaryFontFamily()
            else -> TypographyDefaults.getQuaternaryFontFamily()
        }
    }


    /**
     * Null when no config is loaded or the config has no continue button.
     */
    fun getContinueButtonContent() = getConfig()?.continueButton?.continueButtonContent

    /**
     * The object color comes back untyped, as a plain color String or one of two gradient shapes.
     * Gradiant exposes getter methods and NewGradiant exposes properties, but both get the same
     * diagonal: it starts 6 px down the left edge, and the infinite end offset is clamped by
     * Compose to the far corner of the drawn area.
     */
    fun getContinueButtonBrush(): Modifier {
        val quaternary = when (val objectColor = paywallSystem?.let {
            getConfig()?.continueButton?.getObjectColor(it)
        }) {
            is String -> Modifier.background(
                PayWallHelper.parseColor(objectColor)
            )

            is Gradiant -> {
                Modifier.background(
                    Brush.linearGradient(
                        listOf(
                            PayWallHelper.parseColor(objectColor.getGraStartColor()),
                            PayWallHelper.parseColor(objectColor.getGraEndColor())
                        ),
                        Offset(0f, 6f),
                        Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                    )
                )
            }

            is NewGradiant -> {
                Modifier.background(
                    Brush.linearGradient(
                        listOf(
                            PayWallHelper.parseColor(objectColor.newGraStartColor),
                            PayWallHelper.parseColor(objectColor.newGraEndColor)
                        ),
                        Offset(0f, 6f),
                        Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                    )
                )
            }

            else -> {
                // Reached when the design system is missing, the object color is null, or it has
                // some other type.
                Modifier.background(AppColors.defaultColor())
            }
        }
        return quaternary
    }

    /**
     * Both repository reads run synchronously on the calling thread, so the getters can see the
     * values as soon as this returns.
     */
    fun loadConfig(context: Context) {
        paywallSystem = PayWallRepository.getDesignSystem(context)
        paywallConfig = PayWallRepository.getConfig(context)
        // The flag is set only after both fields are assigned, so a collector that sees true can
        // read any getter. A repeat call re-reads both sources, but StateFlow does not emit an
        // equal value again.
        viewModel.viewModelScope.launch {
            _loading.value = true
        }
    }

    /**
     * Every color getter below follows this pattern. The design system is needed to resolve the
     * config value, and a missing design system, config, element or color string all fall back to
     * Color.Black.
     */
    fun getContinueButtonTextColor(): Color {
        paywallSystem?.let {
            // Because let is inline, the return inside the lambda leaves the whole function, which
            // skips the Color.Black fallback.
            getConfig()?.continueButton?.getTextColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    fun getBackgroundColor(): Color {
        paywallSystem?.let {
            getConfig()?.getBackgroundColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    // Either a Color or a Brush, depending on the configured object color.
    fun getSelectedPackageBrush(): Any {
        // Uses the same string, Gradiant and NewGradiant split and gradient geometry as
        // getContinueButtonBrush, but returns the raw Color or Brush rather than a Modifier.
        // Callers must check the type before picking the matching background overload.
        val quaternary = when (val objectColor =
            paywallSystem?.let { getConfig()?.selectedPackage?.getObjectColor(it) }) {
            is String -> PayWallHelper.parseColor(objectColor)

            is Gradiant -> {
                Brush.linearGradient(
                    listOf(
                        PayWallHelper.parseColor(objectColor.getGraStartColor()),
                        PayWallHelper.parseColor(objectColor.getGraEndColor())
                    ),
                    Offset(0f, 6f),
                    Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                )
            }

            is NewGradiant -> {
                Brush.linearGradient(
                    listOf(
                        PayWallHelper.parseColor(objectColor.newGraStartColor),
                        PayWallHelper.parseColor(objectColor.newGraEndColor)
                    ),
                    Offset(0f, 6f),
                    Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                )
            }

            else -> {
                AppColors.defaultColor()
            }
        }
        return quaternary
    }

    fun getContinueWithAdTextColor(): Color {
        paywallSystem?.let {
            getConfig()?.continueWithAd?.getTextColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    fun getTermsOfServiceTextColor(): Color {
        paywallSystem?.let {
            getConfig()?.termsOfService?.getTextColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    fun getPrivacyPolicyTextColor(): Color {
        paywallSystem?.let {
            getConfig()?.privacyPolicy?.getTextColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    /**
     * Each package resolves its title and subtitle colors separately, so a config without a
     * quarterly package yields black for both.
     */
    fun quarterlyTitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.quarterly?.getTitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun quarterlySubtitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.quarterly?.getSubtitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun weeklyTitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.weekly?.getTitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun weeklySubtitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.weekly?.getSubtitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun monthlyTitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.monthly?.getTitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun monthlySubtitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.monthly?.getSubtitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun yearlyTitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.yearly?.getTitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun yearlySubtitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.yearly?.getSubtitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun lifetimeTitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.lifetime?.getTitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    fun lifetimeSubtitleColor(): Color {
        paywallSystem?.let {
            getConfig()?.packages?.lifetime?.getSubtitleColor(it)
                ?.let { c -> return PayWallHelper.parseColor(c) }
        }
        return Color.Black
    }

    /**
     * Defaults to true when no config is loaded or the section is absent. A config must set the
     * flag explicitly to turn the option off.
     */
    fun isContinueWithAdEnabled(): Boolean {
        return getConfig()?.continueWithAd?.enableContinueWithAd ?: true
    }

    /**
     * Resolved on the config root, like the background color, rather than on a child element.
     */
    fun getBackgroundOverlayColor(): Color {
        paywallSystem?.let {
            getConfig()?.getBackgroundOverlay(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    fun getBenefitContent(): List<String> {
        val benefitContent = getConfig()?.benefit?.benefitContent
        // An empty list instead of null lets callers iterate without a null check.
        return benefitContent ?: listOf()
    }

    fun getBenefitTitleTextColor(): Color {
        paywallSystem?.let {
            getConfig()?.benefitTitle?.getTextColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    fun getDiscountBadgeColor(): Color {
        paywallSystem?.let {
            // The badge uses getColor, not getTextColor, so it reads a fill color rather than a
            // text color.
            getConfig()?.discountBadge?.getColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    fun getBenefitTextColor(): Color {
        paywallSystem?.let {
            getConfig()?.benefit?.getTextColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    fun getCancelAnytimeTextColor(): Color {
        paywallSystem?.let {
            getConfig()?.cancelAnytime?.getTextColor(it)?.let { c ->
                return PayWallHelper.parseColor(c)
            }
        }
        return Color.Black
    }

    /**
     * Returns the subscription price PurchaseManager reports for the weekly package id, or an
     * empty string. The lookup runs only when the design system is loaded, even though the design
     * system is not passed to it.
     */
    fun weeklyPackageName(): String {
        paywallSystem?.let {
            getConfig()?.packages?.weekly?.idPackage?.let { idPackage ->
                return PurchaseManager.getInstance().getSubscriptionPrice(idPackage) ?: ""
            }
        }
        return ""
    }

    fun quarterlyPackageName(): String {
        paywallSystem?.let {
            getConfig()?.packages?.quarterly?.idPackage?.let { idPackage ->
                return PurchaseManager.getInstance().getSubscriptionPrice(idPackage) ?: ""
            }
        }
        return ""
    }

    fun monthlyPackageName(): String {
        paywallSystem?.let {
            getConfig()?.packages?.monthly?.idPackage?.let { idPackage ->
                return PurchaseManager.getInstance().getSubscriptionPrice(idPackage) ?: ""
            }
        }
        return ""
    }

    fun yearlyPackageName(): String {
        paywallSystem?.let {
            getConfig()?.packages?.yearly?.idPackage?.let { idPackage ->
                return PurchaseManager.getInstance().getSubscriptionPrice(idPackage) ?: ""
            }
        }
        return ""
    }

    fun lifetimePackageName(): String {
        paywallSystem?.let {
            // The lifetime package is priced through getInAppPrice, for a one-time product, while
            // the other packages use getSubscriptionPrice.
            getConfig()?.packages?.lifetime?.idPackage?.let { idPackage ->
                return PurchaseManager.getInstance().getInAppPrice(idPackage) ?: ""
            }
        }
        return ""
    }

    /**
     * The multiplier is the share of the price kept after the discount: a discount of 20 gives 20
     * / 100f = 0.2 and 1.0 - 0.2 = 0.8, as a Double. Zero gives 1.0 and 100 gives 0.0. Dividing by
     * the Float 100f keeps the fraction, where integer division would turn 20 / 100 into 0.
     * Lifetime passes 1 as the second argument, while the other packages pass 2.
     */
    fun lifetimeDiscountedPrice(): String {
        paywallSystem?.let {
            getConfig()?.packages?.lifetime?.let { lifetime ->
                return PayWallRepository.formatPrice(
                    lifetime.idPackage,
                    1,
                    1.0 - lifetime.discount / 100f
                ) ?: ""
            }
        }
        return ""
    }

    /**
     * Same multiplier as the lifetime price, with 2 as the second argument. A config without a
     * weekly package, or a missing design system, returns an empty string.
     */
    fun weeklyDiscountedPrice(): String {
        paywallSystem?.let {
            getConfig()?.packages?.weekly?.let { weekly ->
                return PayWallRepository.formatPrice(
                    weekly.idPackage,
                    2,
                    1.0 - weekly.discount / 100f
                ) ?: ""
            }
        }
        return ""
    }

    fun monthlyDiscountedPrice(): String {
        paywallSystem?.let {
            getConfig()?.packages?.monthly?.let { monthly ->
                return PayWallRepository.formatPrice(
                    monthly.idPackage,
                    2,
                    1.0 - monthly.discount / 100f
                ) ?: ""
            }
        }
        return ""
    }

    /**
     * A null result from formatPrice is turned into an empty string, as the other price getters
     * do, so callers never receive null.
     */
    fun quarterlyDiscountedPrice(): String {
        paywallSystem?.let {
            getConfig()?.packages?.quarterly?.let { quarterly ->
                return PayWallRepository.formatPrice(
                    quarterly.idPackage,
                    2,
                    1.0 - quarterly.discount / 100f
                ) ?: ""
            }
        }
        return ""
    }

    /**
     * The yearly discount is applied to the yearly package's own id, so each package's discount
     * scales only its own price.
     */
    fun yearlyDiscountedPrice(): String {
        paywallSystem?.let {
            getConfig()?.packages?.yearly?.let { yearly ->
                return PayWallRepository.formatPrice(
                    yearly.idPackage,
                    2,
                    1.0 - yearly.discount / 100f
                ) ?: ""
            }
        }
        return ""
    }

}
