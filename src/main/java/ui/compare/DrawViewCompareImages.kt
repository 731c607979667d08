/*
 * Wraps CompareImages in a before/after view that fills the modifier's space. startImage becomes
 * the before bitmap and endImage the after bitmap. showStart drives fullAlpha, showEnd drives the
 * before handle, and report taps are forwarded to onReport.
 */
package ui.compare

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.beauty2.DrawableRes
import app.design.compare.CompareImages

@Composable
fun DrawViewCompareImages(
    modifier: Modifier,
    startImage: Bitmap? = null,
    endImage: Bitmap? = null,
    showStart: Boolean = true,
    showEnd: Boolean = false,
    onReport: () -> Unit
) {
    CompareImages(
        afterHandleRes = DrawableRes.compareStart,
        beforeHandleRes = DrawableRes.compareEnd,
        modifier = modifier.fillMaxSize(),
        beforeBitmap = startImage,
        afterBitmap = endImage,
        fullAlpha = showStart,
        showBeforeHandle = showEnd,
        onReport = {
            onReport()
        }
    )
}
