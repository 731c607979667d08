/*
 * Turns a plain number into Dp by multiplying it by the densityScale that AppTheme last stored, so
 * 16 at scale 1.2 gives 19.2 dp.
 */
package ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp

object Dimens {

    val densityScaleLocal: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }

    fun Number.toScaledDp(): Dp {
        val scale = LocalThemeProvider.densityScale
        return Dp(this.toFloat() * scale)
    }
}
