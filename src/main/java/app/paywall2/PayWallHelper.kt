/*
 * Maps design-system key strings from the paywall config to concrete colors in a VslPayWallSystem,
 * falling back to black whenever a key or value is missing, and adds small helpers for link
 * detection, system bar visibility and color parsing.
 */
package app.paywall2

import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.validation.ColorValidator
import android.app.Activity
import android.graphics.Color
import com.elrino.billing.model.Gradiant
import com.elrino.billing.model.NewGradiant
import com.elrino.billing.model.VslPayWallSystem

object PayWallHelper {

/**
 * Only the exact key "background_color1" reads the system's bgColor1; null, any other key or a
 * missing background color all yield "#000000".
 */
fun getBgColor1(value: String?, system: VslPayWallSystem): String {
    return if (value == "background_color1") {
        system.backgroundColor?.bgColor1 ?: "#000000"
    } else {
        "#000000"
    }
}

/**
 * Same rule as getBgColor1, keyed on "background_overlay1".
 */
fun getBackgroundOverlay1(value: String?, system: VslPayWallSystem): String {
    return if (value == "background_overlay1") {
        system.backgroundOverlay?.backgroundOl1 ?: "#000000"
    } else {
        "#000000"
    }
}

/**
 * Null, or a string ColorValidator rejects, gives defaultValue, so the result is either a
 * validated hex color or the caller's fallback.
 */
fun validateOrDefault(value: String?, defaultValue: String): String {
    if (value == null) return defaultValue
    return if (ColorValidator.getInstance().isValidHexColor(value)) value else defaultValue
}

/**
 * Returns Any: a hex String for primary, secondary or unknown keys, or a Gradiant or NewGradiant
 * for the gradient keys, so callers must check the type. Each `?: return` leaves the function with
 * a black fallback of the matching kind.
 */
fun getObjectColor(value: String?, system: VslPayWallSystem): Any {
    return when (value) {
        "primary" -> system.objectColor?.getPrimaryColor() ?: return "#000000"
        "secondary" -> system.objectColor?.getSecondaryColor() ?: return "#000000"
        "gradiant" -> system.objectColor?.gradiant ?: return Gradiant("#000000", "#000000")
        "new_gradiant" -> system.objectColor?.newGradiant ?: return NewGradiant("#000000", "#000000")
        else -> "#000000"
    }
}

fun getTextColor(value: String?, system: VslPayWallSystem): String {
    return if (value != null) {
        // A null key, an unknown key (else -> null) or a missing textColor all reach the elvis
        // below and become "#000000".
        when (value) {
            "text_primary_light" -> system.textColor?.getTextPrimaryLightColor()
            "text_secondary_light" -> system.textColor?.getTextSecondaryLightColor()
            "text_disable_light" -> system.textColor?.getTextDisableLightColor()
            "text_primary_dark" -> system.textColor?.getTextPrimaryDarkColor()
            "text_secondary_dark" -> system.textColor?.getTextSecondaryDarkColor()
            "text_disable_dark" -> system.textColor?.getTextDisableDarkColor()
            else -> null
        } ?: "#000000"
    } else "#000000"
}


fun String?.isDeepLinkOrUrl(): Boolean {
    return !this.isNullOrEmpty() && (startsWith("app://") || startsWith("http://") || startsWith("https://") || startsWith("sdk://"))
}

fun String?.isHttpUrl(): Boolean {
    return !this.isNullOrEmpty() && (startsWith("http://") || startsWith("https://"))
}

fun Activity.setSystemBarsVisibility(showStatusBars: Boolean, showNavigationBars: Boolean) {
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController.systemBarsBehavior = 2
    // Each bar type is shown or hidden by its own flag, so the two settings never affect each
    // other.
    if (!showStatusBars) {
        windowInsetsController.hide(
            WindowInsetsCompat.Type.statusBars()
        )
    } else {
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
    }
    if (!showNavigationBars) {
        windowInsetsController.hide(
            WindowInsetsCompat.Type.navigationBars()
        )
    } else {
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
    }
}


/**
 * Null or empty input returns black instead of throwing. A non-empty string Color.parseColor
 * cannot read still throws IllegalArgumentException.
 */
fun parseColor(color: String?): ComposeColor {
    if (color == null) return ComposeColor.Black
    return if (color.isNotEmpty()) ComposeColor(Color.parseColor(color)) else ComposeColor.Black
}
}
