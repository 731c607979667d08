package ui.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.beauty2.AppFonts

/**
 * The design system's typography as AppTheme and Typography read it: the font family, the typography local, and
 * the builders. The sizes and weights are the ones the compiled form of this code (AppTypography.java) carries.
 */
val textStyles: FontFamily = FontFamily(
    Font(AppFonts.bold, FontWeight.Bold),
    Font(AppFonts.semiBold, FontWeight.SemiBold),
    Font(AppFonts.medium, FontWeight.Medium),
    Font(AppFonts.regular, FontWeight.Normal),
)

/** Each tier is built by the factory from its (font size, line height). */
fun createTypography(style: (Float, Float) -> TitleTypography): Typography = object : Typography() {
    override val largeTitle = style(20f, 25f)
    override val mediumTitle = style(16f, 24f)
    override val smallTitle = style(12f, 16f)
}

val typographyLocal: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography.defaultTypography }

/** Font size and line height both follow the scale. */
@Composable
fun rememberCustomTypography(scale: Float): Typography = remember(scale) {
    createTypography { fontSize, lineHeight ->
        fun style(weight: FontWeight) =
            TextStyle(fontFamily = textStyles, fontWeight = weight, fontSize = (fontSize * scale).sp, lineHeight = (lineHeight * scale).sp)
        TitleTypography(
            bold = style(FontWeight.Bold),
            semiBold = style(FontWeight.SemiBold),
            medium = style(FontWeight.Medium),
            regular = style(FontWeight.Normal),
            special = style(FontWeight.Normal),
        )
    }
}
