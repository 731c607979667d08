/*
 * Draws a single error message as white-on-colored text inside a small rounded banner that is as
 * wide as its text, up to the available width.
 */
package restore.ui.component

import res.ColorRes
import app.ui.theme.DpUnits
import app.ui.theme.localTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

@Composable
fun ErrorBanner(message: String, modifier: Modifier = Modifier) {
    // fillMaxWidth hands the box the full width, then wrapContentWidth lets it shrink to the text
    // and centers it. The background comes after both, so it covers only the text plus its 8-unit
    // padding; a long message widens the banner up to the full width and then wraps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .background(
                colorResource(ColorRes.errorBackground),
                shape = RoundedCornerShape(DpUnits.scaledDp(4))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(DpUnits.scaledDp(8)),
            color = colorResource(ColorRes.highlightText),
            style = localTypography.current.bodyMedium
        )
    }
}
