package app.paywall2

import H0.s0_2
import H0.u0_2
import androidx.core.view.WindowCompat
import androidx.core.view.z0_2
import app.validation.ColorValidator
import android.app.Activity
import android.graphics.Color
import com.elrino.billing.model.Gradiant
import com.elrino.billing.model.NewGradiant
import com.elrino.billing.model.VslPayWallSystem

/**
 * Only the key "background_color1" reads the system color. Any other key, null, or a missing color
 * gives "#000000".
 */
fun getBgColor1(value: String?, system: VslPayWallSystem): String {
    return if (value == "background_color1") {
        system.backgroundColor?.bgColor1 ?: "#000000"
    } else {
        "#000000"
    }
}

/**
 * Same rule for "background_overlay1": other keys, null or a missing overlay give "#000000".
 */
fun getBackgroundOverlay1(value: String?, system: VslPayWallSystem): String {
    return if (value == "background_overlay1") {
        system.backgroundOverlay?.backgroundOl1 ?: "#000000"
    } else {
        "#000000"
    }
}

/**
 * Null or a string the validator rejects yields defaultValue. A valid string is returned
 * unchanged.
 */
fun String?.validateOrDefault(defaultValue: String): String {
    if (this == null) return defaultValue
    return if (ColorValidator.getInstance().isValidHexColor(this)) this else defaultValue
}

/**
 * The result type depends on the key: a String for "primary"/"secondary", a Gradiant or
 * NewGradiant for the gradient keys, so callers must check the type. Missing values fall back to
 * black of the matching type.
 */
fun getObjectColor(value: String?, system: VslPayWallSystem): Any {
    return when (value) {
        "primary" -> system.objectColor?.primaryColor ?: return "#000000"
        "secondary" -> system.objectColor?.secondaryColor ?: return "#000000"
        "gradiant" -> system.objectColor?.gradiant ?: return Gradiant("#000000", "#000000")
        "new_gradiant" -> system.objectColor?.newGradiant ?: return NewGradiant("#000000", "#000000")
        else -> "#000000"
    }
}

/**
 * Unknown keys, null and missing text colors all fall back to "#000000".
 */
fun getTextColor(value: String?, system: VslPayWallSystem): String {
    return if (value != null) {
        when (value) {
            "text_primary_light" -> system.textColor?.textPrimaryLightColor
            "text_secondary_light" -> system.textColor?.textSecondaryLightColor
            "text_disable_light" -> system.textColor?.textDisableLightColor
            "text_primary_dark" -> system.textColor?.textPrimaryDarkColor
            "text_secondary_dark" -> system.textColor?.textSecondaryDarkColor
            "text_disable_dark" -> system.textColor?.textDisableDarkColor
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
    windowInsetsController.e(2)
    if (!showStatusBars) {
        windowInsetsController.a(
            z0_2.l_2.g()
        )
    }
    if (!showNavigationBars) {
        windowInsetsController.a(
            z0_2.l_2.f()
        )
    }
}


/**
 * Null or empty input returns s0_2.b.a() instead of throwing. A non-empty string Color.parseColor
 * cannot read still throws IllegalArgumentException.
 */
fun parseColor(color: String?): Long {
    if (color == null) return s0_2.b.a()
    return if (color.isNotEmpty()) u0_2.b(Color.parseColor(color)) else s0_2.b.a()
}
