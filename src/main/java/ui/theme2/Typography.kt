/*
 * Describes the title typography as large, medium and small TitleTypography values and supplies a
 * default built through createTypography. That builder gets a font size and line height for each
 * size and turns the pair into five styles of different weight.
 */
package ui.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

abstract class Typography {
    abstract val largeTitle: TitleTypography
    abstract val mediumTitle: TitleTypography
    abstract val smallTitle: TitleTypography
    companion object {
        /**
         * All five styles share the size pair they are given. Special and regular come out
         * identical, because both use Normal weight and the default family.
         */
        val defaultTypography: Typography = createTypography { fontSize, lineHeight ->
            TitleTypography(
                bold = createTextStyle(FontWeight.Bold, fontSize, lineHeight),
                semiBold = createTextStyle(FontWeight.SemiBold, fontSize, lineHeight),
                medium = createTextStyle(FontWeight.Medium, fontSize, lineHeight),
                regular = createTextStyle(FontWeight.Normal, fontSize, lineHeight),
                special = createTextStyle(FontWeight.Normal, fontSize, lineHeight)
            )
        }

        /**
         * Sizes and line heights are taken as sp, and the family defaults to textStyles.
         */
        private fun createTextStyle(
            fontWeight: FontWeight,
            fontSize: Float,
            lineHeight: Float,
            fontFamily: FontFamily = textStyles
        ): TextStyle = TextStyle(
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            fontSize = fontSize.sp,
            lineHeight = lineHeight.sp
        )
    }
}
