/*
 * Defines the makeup-template theme holders and gives defaults through static composition locals,
 * so a composable can read colours and type without a provider above it. The typography default
 * builds three tiers from one helper, each a TitleTypography of five weights at a fixed size.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.TitleTypography

/**
 * The makeup-template screen's colours, text styles and sizes.
 */
class AppPalette(val scrim: Color, val onScrim: Color)

class AppColors(
    val palette: AppPalette,
    val cardBackground: Color,
    val textSelected: Color,
    val textNormal: Color,
)

class AppTypography(val title: TitleTypography, val body: TitleTypography, val caption: TitleTypography)

val LocalAppColors = staticCompositionLocalOf {
    AppColors(AppPalette(Color.Black, Color.White), Color(0xFFEDEDED), Color(0xFF7B3FE4), Color(0xFF5C5C5C))
}

val LocalAppTypography = staticCompositionLocalOf {
    // Sizes are in sp as font size over line height: title 20 over 25, body 16 over 24, caption 12
    // over 16.
    AppTypography(styles(20f, 25f), styles(16f, 24f), styles(12f, 16f))
}

private fun styles(size: Float, lineHeight: Float): TitleTypography {
    // The last two entries both use Normal weight, so the fourth and fifth styles of every tier
    // come out the same.
    fun style(weight: FontWeight) = TextStyle(fontWeight = weight, fontSize = size.sp, lineHeight = lineHeight.sp)
    return TitleTypography(
        style(FontWeight.Bold), style(FontWeight.SemiBold), style(FontWeight.Medium),
        style(FontWeight.Normal), style(FontWeight.Normal)
    )
}

/**
 * None of the three conversions scales, so 12.scaledDp equals 12.dp.
 */
fun Int.toDp(): Dp = dp

val Int.scaledDp: Dp get() = dp

val Double.scaledDp: Dp get() = dp
