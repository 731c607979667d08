package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The tools screen's text styles: one size per level, in a strong and a regular weight, and a larger and a smaller size. */
class TextLevel(size: Int, fontFamily: FontFamily) {
    val strong = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = size.sp)
    val regular = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = size.sp)
    val large = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.SemiBold, fontSize = (size + 2).sp)
    val small = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal, fontSize = (size - 2).sp)
}

class AppTypography(fontFamily: FontFamily) {
    val heading = TextLevel(20, fontFamily)
    val title = TextLevel(16, fontFamily)
    val body = TextLevel(14, fontFamily)
}

val LocalAppTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography(FontFamily.Default) }
