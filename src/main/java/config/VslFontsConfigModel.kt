/*
 * Optional font references, each null when not supplied.
 */
package config

data class VslFontsConfigModel(
    val fontBold: Int? = null,
    val fontSemiBold: Int? = null,
    val fontMedium: Int? = null,
    val fontRegular: Int? = null,
    val fontWatermark: Int? = null,
)
