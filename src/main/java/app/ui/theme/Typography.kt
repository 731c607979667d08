/*
 * Declares the four title tiers every typography supplies and a default instance. The default
 * hands AppTypography.buildTypography a factory that turns a font size and a line height into five
 * weighted styles.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

abstract class Typography {
    companion object {
        /**
         * Each factory call gets a size and a second size used as line height; special uses the
         * same Normal weight as regular.
         */
        val defaultTypography: Typography = AppTypography.buildTypography(
            createTypography = { fontSize, fontSizeS ->
                TitleTypography(
                    bold = createTextStyle(FontWeight.Bold,fontSize, fontSizeS),
                    semiBold = createTextStyle(FontWeight.SemiBold,fontSize, fontSizeS),
                    medium = createTextStyle(FontWeight.Medium,fontSize, fontSizeS),
                    regular = createTextStyle(FontWeight.Normal,fontSize, fontSizeS),
                    special = createTextStyle(FontWeight.Normal,fontSize, fontSizeS)
                )
            }
        )

        /**
         * The font family defaults to AppTypography.typographyTokens, and both sizes become sp: 16
         * and 24 give 16.sp text on 24.sp lines.
         */
        private fun createTextStyle(fontWeight: FontWeight, fontSize : Float, fontSizeS : Float,fontFamiliy: FontFamily = AppTypography.typographyTokens) =
            TextStyle(
                fontSize = fontSize.sp,
                fontWeight = fontWeight,
                fontFamily = fontFamiliy,
                lineHeight = fontSizeS.sp,
            )
    }

    abstract val titleLarge: TitleTypography
    abstract val titleMedium: TitleTypography
    abstract val titleSmall: TitleTypography
    abstract val titleTiny: TitleTypography
}
