/*
 * Start and end colors, text resource and corner radius for sharing.
 */
package app.beauty4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class ShareButton(
    val startColor: Color,
    val endColor: Color,
    val text: Int,
    val radius: Dp,
)
