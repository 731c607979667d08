package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The billing module's design system: colours, fonts, text styles and sizes that scale with the screen width
 * (the design is drawn for a 360dp-wide screen).
 */
object AppColors {
    /** The accent used where the paywall config gives no colour. */
    fun defaultColor(): Color = Color(0xFF6A3DE8)
}

object AppTheme {
    object Palette {
        fun startColor(): Color = Color(0xFF6A3DE8)

        fun endColor(): Color = Color(0xFF9F7BFF)
    }

    /** The tools screen's theme: its typography (ToolsTheme.kt) in the family of the style config's font files. */
    @Composable
    fun ProvideAppTheme(fontConfig: FontFamily, content: @Composable () -> Unit) =
        CompositionLocalProvider(LocalAppTypography provides AppTypography(fontConfig), content = content)
}

/** The families the paywall config can name; the app ships no font files, so these are the platform's. */
object TypographyDefaults {
    fun getPrimaryFontFamily(): FontFamily = FontFamily.SansSerif

    fun getSecondaryFontFamily(): FontFamily = FontFamily.Default

    fun getTertiaryFontFamily(): FontFamily = FontFamily.Serif

    fun getQuaternaryFontFamily(): FontFamily = FontFamily.Default

    /** The tools screen's typography (ToolsTheme.kt). */
    val LocalTypography get() = LocalAppTypography
}

object SizeScale {
    @Composable
    fun toScaledDp(value: Int): Dp = (value * LocalConfiguration.current.screenWidthDp / 360f).dp
}

@Composable
fun Int.toScaledDp(): Dp = SizeScale.toScaledDp(this)

/** One text size in its three weights. */
class TextStyles(private val size: Int, private val fontFamily: FontFamily) {
    fun asTextStyle(): TextStyle = style(FontWeight.Bold)

    fun asMediumTextStyle(): TextStyle = style(FontWeight.Medium)

    fun asRegularTextStyle(): TextStyle = style(FontWeight.Normal)

    private fun style(weight: FontWeight) = TextStyle(fontFamily = fontFamily, fontWeight = weight, fontSize = size.sp)
}

class TypographySet(fontFamily: FontFamily) {
    val largeTitle = TextStyles(18, fontFamily)
    val titleStyle = TextStyles(20, fontFamily)
    val bodyTitle = TextStyles(14, fontFamily)
    val body = TextStyles(14, fontFamily)
    val caption = TextStyles(12, fontFamily)
}

val LocalTypographySet = staticCompositionLocalOf { TypographySet(FontFamily.Default) }

/** The colours of the package cards: the selected card's and the others' outlines. */
class CustomColorScheme(val primary: Color, val outline: Color)

val LocalCustomColorScheme = staticCompositionLocalOf { CustomColorScheme(AppColors.defaultColor(), Color.LightGray) }

@Composable
fun ProvideAppTheme(colors: CustomColorScheme, fontFamily: FontFamily = FontFamily.Default, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalCustomColorScheme provides colors,
        LocalTypographySet provides TypographySet(fontFamily),
        content = content,
    )
}
