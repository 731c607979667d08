package ui.theme2

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalDensityScale = compositionLocalOf { 1f }

// Converts a design-time dp value using the screen-width scale set by AppTheme
fun Number.scaledDp(): Dp {
    // This reads the global, so 16 at scale 1.5 gives 24.dp.
    val scale = densityScale
    return (toFloat() * scale).dp
}
