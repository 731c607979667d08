/*
 * Shows an overlay bitmap or a base bitmap, each scaled to fit the box and centred. The overlay is
 * drawn by default, and holding a press on the handle icon at its bottom right shows the base
 * image until release. Tapping the indicator icon calls onReport, but only when the indicator is
 * shown and highlighted. The draw pass stores each icon's hit rectangle in state, and the gesture
 * handler reads it, so taps only register after a frame has drawn the icons.
 */
package app.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.content.ContextCompat
import theme.scaledDp
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun drawCompareImages(
    modifier: Modifier = Modifier,
    baseBitmap: Bitmap? = null,
    overlayBitmap: Bitmap? = null,
    @DrawableRes handleRes: Int,
    @DrawableRes indicatorRes: Int,
    showIndicator: Boolean = true,
    highlighted: Boolean = false,
    onReport: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered without keys, so each bitmap loads once, and a later change of resource id is not
    // picked up; a null result just skips that icon.
    val handleBitmap = remember { loadBitmap(context, handleRes) }
    val indicatorBitmap = remember { loadBitmap(context, indicatorRes) }

    var hidden by remember { mutableStateOf(false) }
    // The pointerInput(Unit) block is never restarted, so it reads these updated-state holders to
    // see the latest arguments.
    val currentShowIndicator by rememberUpdatedState(showIndicator)
    val currentHighlighted by rememberUpdatedState(highlighted)
    val currentOnReport by rememberUpdatedState(onReport)

    // Despite the names, baseImageBounds receives the indicator icon's rectangle and
    // overlayImageBounds the handle's; both stay null until the icons are first drawn.
    var baseImageBounds by remember { mutableStateOf<Rect?>(null) }
    var overlayImageBounds by remember { mutableStateOf<Rect?>(null) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier
            .matchParentSize()
            .pointerInput(Unit) {
                // Holding the handle shows the base image; tapping the indicator reports.
                detectTapGestures(
                    onPress = {
                        if (overlayImageBounds?.contains(it) == true) {
                            // While the press is held, hidden stays true and the base image is
                            // drawn; tryAwaitRelease suspends until release or cancellation, and
                            // then the overlay returns.
                            hidden = true
                            tryAwaitRelease()
                            hidden = false
                        }
                    },
                    onTap = {
                        if (baseImageBounds?.contains(it) == true && currentShowIndicator && currentHighlighted)
                            currentOnReport.invoke()
                    }
                )
            }
        ) {
            val containerWidth = size.width
            val containerHeight = size.height

            // A missing bitmap counts as size zero, which also places its centred origin at the
            // middle of the box.
            val (baseWidth, baseHeight) = baseBitmap?.let {
                fitBitmapSize(it, containerWidth, containerHeight)
            } ?: (0f to 0f)

            val (overlayWidth, overlayHeight) = overlayBitmap?.let {
                fitBitmapSize(it, containerWidth, containerHeight)
            } ?: (0f to 0f)

            // Centring example: a 1000x800 box with an image fitted to 800x800 gives an offset of
            // (100, 0).
            val baseX = (containerWidth - baseWidth) / 2
            val baseY = (containerHeight - baseHeight) / 2
            val overlayX = (containerWidth - overlayWidth) / 2
            val overlayY = (containerHeight - overlayHeight) / 2

            // Exactly one image is drawn: the overlay when it is present and not held hidden,
            // otherwise the base image if there is one.
            if (overlayBitmap != null && !hidden) {
                drawImage(
                    image = overlayBitmap.asImageBitmap(),
                    dstOffset = IntOffset(overlayX.roundToInt(), overlayY.roundToInt()),
                    dstSize = IntSize(
                        overlayWidth.toInt(),
                        overlayHeight.toInt()
                    )
                )
            } else if (baseBitmap != null) {
                drawImage(
                    image = baseBitmap.asImageBitmap(),
                    dstOffset = IntOffset(baseX.roundToInt(), baseY.roundToInt()),
                    dstSize = IntSize(baseWidth.toInt(), baseHeight.toInt())
                )
            }

            // The icons are drawn only while the overlay is visible, so holding the handle hides
            // both icons.
            if (overlayBitmap != null && !hidden) {
                if (handleBitmap != null) {
                    val iconWidth = 25.2.scaledDp.toPx().toInt()
                    val iconHeight = 25.2.scaledDp.toPx().toInt()
                    // Aligns the handle's bottom-right corner with the overlay's; for example, an
                    // 800x800 overlay at (100, 0) with a 63 px icon puts it at (837, 737).
                    val x = (overlayWidth - iconWidth) + overlayX
                    val y = (overlayHeight - iconHeight) + overlayY
                    overlayImageBounds = Rect(
                        left = x.toFloat(),
                        top = y.toFloat(),
                        right = x + iconWidth.toFloat(),
                        bottom = y + iconHeight.toFloat()
                    )
                    drawImage(
                        image = handleBitmap.asImageBitmap(),
                        dstOffset = IntOffset(x.roundToInt(), y.roundToInt()),
                        dstSize = IntSize(iconWidth, iconHeight)
                    )
                }

                if (showIndicator && indicatorBitmap != null) {
                    val iconWidth = 14.4.scaledDp.toPx().toInt()
                    val iconHeight = 14.4.scaledDp.toPx().toInt()
                    // The x position comes from the base image's left edge, while y comes from the
                    // overlay's bottom edge.
                    val x = baseX
                    val y = (overlayHeight - iconHeight) + overlayY
                    baseImageBounds = Rect(
                        left = x.toFloat(),
                        top = y.toFloat(),
                        right = x + iconWidth.toFloat(),
                        bottom = y + iconHeight.toFloat()
                    )
                    drawImage(
                        image = indicatorBitmap.asImageBitmap(),
                        dstOffset = IntOffset(x.roundToInt(), y.roundToInt()),
                        dstSize = IntSize(iconWidth, iconHeight),
                        alpha = if (highlighted) 1f else 0.5f
                    )
                }
            }
        }
    }
}

/**
 * Takes the smaller of the two ratios so the whole bitmap fits with its aspect ratio kept; for
 * example, a 2000x1000 bitmap in a 1000x800 box gives ratios 0.5 and 0.8, so the scale is 0.5 and
 * the result is 1000x500. Float division means a zero dimension yields Infinity rather than an
 * exception.
 */
fun fitBitmapSize(bitmap: Bitmap, containerWidth: Float, containerHeight: Float): Pair<Float, Float> {
    val width = bitmap.width.toFloat()
    val height = bitmap.height.toFloat()

    val scale = min(
        containerWidth / width,
        containerHeight / height
    )

    return width * scale to height * scale
}

/**
 * Only a BitmapDrawable yields a bitmap; any other drawable type, such as a vector drawable, gives
 * null.
 */
fun loadBitmap(context: Context, resId: Int): Bitmap? {
    return when(val drawable = ContextCompat.getDrawable(context, resId)) {
        is BitmapDrawable -> drawable.bitmap
        else -> null
    }
}
