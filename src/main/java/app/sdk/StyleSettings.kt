/*
 * Shared mutable holder for SDK-wide settings that BillingSdk writes during setup and later calls:
 * legal links, the placement list, the config listener and the active style configuration.
 */
package app.sdk

import styledefaults.FontStyles
import styledefaults.Shapes
import callbacks.ConfigListener
import callbacks.PaywallLoader
import android.graphics.Color
import com.elrino.billing.model.style.VslFontStyle
import com.elrino.billing.model.style.VslToolsStyleConfig

internal object StyleSettings {
    /**
     * These are links for terms of use and privacy policy.
     */
    var termUrl: String = ""
    /**
     * These keep their defaults until BillingSdk initialization overwrites them.
     */
    var policyUrl: String = ""

    /**
     * A single comma-separated string with a space after each comma; setPlacements replaces it as
     * a whole.
     */
    var placements: String = "after_onboarding, after_inter_old, home, setting"

    var configListener: ConfigListener? = null
    val paywallLoader: PaywallLoader? = null

    /**
     * Regex for validating hex color codes (6 or 8 digits)
     */
    val hexColorRegex = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$".toRegex()

    /**
     * Default style configuration using FontStyles and Shapes
     */
    var styleConfig = VslToolsStyleConfig(
        fontFamily = VslFontStyle(
            regular = FontStyles.regular,
            medium = FontStyles.medium,
            bold = FontStyles.bold,
            semiBold = FontStyles.semiBold
        ),
        backgroundColor = Color.parseColor("#FFFFFF"),
        secondaryTextColor = Color.parseColor("#797C80"),
        primaryTextColor = Color.parseColor("#141414"),
        gradientStartColor = Color.parseColor("#2152FA"),
        gradientEndColor = Color.parseColor("#839DFF"),
        iconPremium = Shapes.primaryShape,
        iconSetting = Shapes.secondaryShape
    )
}
