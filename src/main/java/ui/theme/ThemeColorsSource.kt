/*
 * Declares four abstract TitleTypography styles and, in its companion, builds defaultTypography by
 * handing Typography.createTypography a factory that turns each base size and line height into a
 * TitleTypography.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

abstract class ThemeColorsSource {
    abstract val styleLarge: TitleTypography
    
    abstract val styleMedium: TitleTypography
    
    abstract val styleSmall: TitleTypography
    
    abstract val styleCaption: TitleTypography
    
    companion object {
        val defaultTypography = Typography.createTypography { baseSize, lineHeight ->
            createTypography(baseSize, lineHeight)
        }
        
        /**
         * Every weight variant shares the given size and line height; special and regular are
         * built identically, with the normal weight.
         */
        private fun createTypography(
            baseSize: Float,
            lineHeight: Float
        ): TitleTypography =
            TitleTypography(
                bold = createTextStyle(FontWeight.Bold, baseSize, lineHeight),
                semiBold = createTextStyle(FontWeight.SemiBold, baseSize, lineHeight),
                medium = createTextStyle(FontWeight.Medium, baseSize, lineHeight),
                regular = createTextStyle(FontWeight.Normal, baseSize, lineHeight),
                special = createTextStyle(FontWeight.Normal, baseSize, lineHeight)
            )
        
        /**
         * Sizes are in sp, so they follow the user's font scale; the default font family is
         * fetched from Typography on each call that does not pass one.
         */
        private fun createTextStyle(
            weight: FontWeight,
            baseSize: Float,
            lineHeight: Float,
            fontFamily: FontFamily = Typography.getDefaultTextStyles()
        ) = TextStyle(
            fontWeight = weight,
            fontSize = baseSize.sp,
            fontFamily = fontFamily,
            lineHeight = lineHeight.sp
        )
    }
}
