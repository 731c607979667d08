package app.validation

import app.sdk.StyleSettings

/**
 * Checks the colour strings the paywall config carries: "#RRGGBB" or "#AARRGGBB".
 */
class ColorValidator private constructor() {

    fun isValidHexColor(color: String): Boolean = StyleSettings.hexColorRegex.matches(color)

    companion object {
        private val instance = ColorValidator()

        fun getInstance(): ColorValidator = instance
    }
}
