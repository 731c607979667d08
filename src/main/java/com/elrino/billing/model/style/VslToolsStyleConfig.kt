/*
 * Holds color ints, icon ints and a font style, and converts the colors into Compose values inside
 * a VslStyleConfig; the icon ints are passed through unchanged.
 */
package com.elrino.billing.model.style

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.elrino.billing.model.VslStyleConfig

@Keep
data class VslToolsStyleConfig(
    val fontFamily: VslFontStyle,
    val primaryTextColor: Int,
    val secondaryTextColor: Int,
    val backgroundColor: Int,
    val gradientStartColor: Int,
    val gradientEndColor: Int,
    val iconPremium: Int,
    val iconSetting: Int
) {
    /**
     * Each Int is read as a packed ARGB color, and the two gradient colors form a linear Brush
     * from the top-left corner to Offset.Infinite, which is the far bottom-right of the drawn
     * area.
     */
    fun toStyleConfigMap(): VslStyleConfig =
        VslStyleConfig(
            primaryTextColor = Color(primaryTextColor),
            secondaryTextColor = Color(secondaryTextColor),
            backgroundColor = Color(backgroundColor),
            buttonGradient = Brush.linearGradient(
                colors = listOf(
                    Color(gradientStartColor),
                    Color(gradientEndColor)
                ),
                start = Offset.Zero,
                end = Offset.Infinite
            ),
            iconPremium = iconPremium,
            iconSetting = iconSetting
        )
}
