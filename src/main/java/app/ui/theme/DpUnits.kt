/*
 * Supplies a composition-local scale defaulting to 1, and a scaledDp extension that multiplies any
 * number by AppTheme.scale.
 */
package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DpUnits {
    val defaultScale: ProvidableCompositionLocal<Float> = compositionLocalOf { unitScale() }
    private fun unitScale():Float{
        return 1f
    }
}

val Number.scaledDp: Dp
    get() = (toFloat() * AppTheme.scale).dp
