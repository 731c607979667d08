/*
 * Holds the paywall's system palette and returns its colors as hex strings. init loads the palette
 * through PayWallRepository. Each getter follows a null-safe path into the palette. It falls back
 * to "#000000" for backgrounds, overlays, gradients and object colors, and to "#FFFFFF" for text.
 */
package app.paywall2

import android.content.Context
import com.elrino.billing.model.VslPayWallSystem

object PaywallSystemColors {

    /**
     * Public and mutable, so code outside init can also replace the palette. While it is null,
     * every getter returns its fallback.
     */
    var paywallSystem: VslPayWallSystem? = null

    fun init(context: Context) {
        this.paywallSystem = PayWallRepository.loadLocalSystem(context)
    }

    fun backgroundColor1(): String {
        return paywallSystem?.backgroundColor?.backgroundColor1 ?: "#000000"
    }

    fun backgroundOverlay1(): String {
        return paywallSystem?.backgroundOverlay?.backgroundOverlay1 ?: "#000000"
    }

    /**
     * Start and end are read on their own. If only the end is set, the start still falls back to
     * "#000000".
     */
    fun gradiantStartColor(): String {
        return paywallSystem?.objectColor?.gradiant?.gradiantStartColor ?: "#000000"
    }

    fun gradiantEndColor(): String {
        return paywallSystem?.objectColor?.gradiant?.gradiantEndColor ?: "#000000"
    }

    fun newGradiantStartColor(): String {
        return paywallSystem?.objectColor?.newGradiant?.newGradiantStartColor ?: "#000000"
    }

    fun newGradiantEndColor(): String {
        return paywallSystem?.objectColor?.newGradiant?.newGradiantEndColor ?: "#000000"
    }

    fun primaryColor(): String {
        return paywallSystem?.objectColor?.primary ?: "#000000"
    }

    fun secondaryColor(): String {
        return paywallSystem?.objectColor?.secondary ?: "#000000"
    }

    /**
     * Text fallbacks are white, unlike the black fallbacks used above.
     */
    fun textDisableDark(): String {
        return paywallSystem?.textColor?.textDisableDark ?: "#FFFFFF"
    }

    fun textDisableLight(): String {
        return paywallSystem?.textColor?.textDisableLight ?: "#FFFFFF"
    }

    fun textPrimaryDark(): String {
        return paywallSystem?.textColor?.textPrimaryDark ?: "#FFFFFF"
    }

    fun textPrimaryLight(): String {
        return paywallSystem?.textColor?.textPrimaryLight ?: "#FFFFFF"
    }

    fun textSecondaryDark(): String {
        return paywallSystem?.textColor?.textSecondaryDark ?: "#FFFFFF"
    }

    fun textSecondaryLight(): String {
        return paywallSystem?.textColor?.textSecondaryLight ?: "#FFFFFF"
    }
}
