/*
 * Wraps drawCompareImages so it fills the given space and uses the SDK's width and height, passing
 * on the bitmaps, their visibility flags and the onReport callback unchanged.
 */
package app.ui.component

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DrawViewCompareImages(
    modifier: Modifier,
    baseBitmap: Bitmap? = null,
    overlayBitmap: Bitmap? = null,
    showBase: Boolean = true,
    showOverlay: Boolean = false,
    onReport: () -> Unit
) {
    return drawCompareImages(
        modifier.fillMaxSize(),
        baseBitmap,
        overlayBitmap,
        beautify.sdk.SdkSize.width,
        beautify.sdk.SdkSize.height,
        showBase,
        showOverlay,
    ) {
        onReport()
    }
}
