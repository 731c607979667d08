/*
 * Shows a before/after image pair on a Canvas, each fitted and centred, with the after image shown
 * by default. Two drawables loaded from resources serve as overlay icons. One sits at the after
 * image's bottom-right and, while pressed, swaps the view to the before image. An optional smaller
 * one at the bottom-left fires a report callback when tapped. Drawing records each icon's hit
 * rectangle into state that the tap detector reads, and the press handler sets a flag that the
 * next draw reads to pick which image to show.
 */
package app.restore.designsystem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.restore.dimens.asDp
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun CustomCompareImages(
    modifier: Modifier = Modifier,
    beforeBitmap: Bitmap? = null,
    afterBitmap: Bitmap? = null,
    beforeRes: Int,
    afterRes: Int,
    highlighted: Boolean = true,
    showHandle: Boolean = false,
    onReport: () -> Unit
) {
    val context = LocalContext.current
    // Keyless remember loads each resource only on first composition, so a later change to
    // beforeRes or afterRes is not reloaded; a null result just omits that icon.
    val beforeBmp =
        remember {
            loadBitmap(context, beforeRes)
        }
    val afterBmp =
        remember {
            loadBitmap(context, afterRes)
        }
    val isDragging =
        remember {
            mutableStateOf(false)
        }
    // Hit rectangles in canvas pixels, written during drawing and null until the matching icon is
    // first drawn, so taps before then match nothing.
    val iconRect = remember { mutableStateOf<Rect?>(null) }
    val reportArea = remember { mutableStateOf<Rect?>(null) }
    // pointerInput is keyed on Unit, so its gesture coroutine is never restarted; reading these
    // State wrappers gives it the latest parameters instead of those captured at first
    // composition.
    val currentHighlighted = rememberUpdatedState(highlighted)
    val currentShowHandle = rememberUpdatedState(showHandle)
    val currentOnReport = rememberUpdatedState(onReport)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onPress = { offset ->
                            val icon = iconRect.value
                            // Show the original image while the icon is held down
                            if (icon != null && icon.contains(offset)) {
                                isDragging.value = true
                                // Suspends until the finger lifts or the gesture is cancelled; the
                                // flag is reset after either outcome, so the after image returns.
                                tryAwaitRelease()
                                isDragging.value = false
                            }
                        },
                        onTap = { offset ->
                            val report = reportArea.value
                            if (report != null && report.contains(offset) && currentHighlighted.value && currentShowHandle.value) {
                                // Fires only when the tap lands in the report icon and the handle
                                // is both shown and highlighted, so a dimmed handle ignores taps.
                                currentOnReport.value()
                            }
                        }
                    )
                },
            onDraw = {
                drawCompareImages(
                    beforeBitmap = beforeBitmap,
                    afterBitmap = afterBitmap,
                    beforeBmp = beforeBmp,
                    afterBmp = afterBmp,
                    showHandle = showHandle,
                    isDragging = isDragging,
                    iconRect = iconRect,
                    reportArea = reportArea,
                    highlighted = highlighted,
                    canvas = this
                )
            }
        )
    }
}


/**
 * Resize to fit inside canvas
 */
fun fitBitmapSize(
    bitmap: Bitmap,
    maxWidth: Float,
    maxHeight: Float
): Pair<Float, Float> {
    // A uniform scale by the tighter of the two ratios keeps the aspect ratio and also enlarges
    // small bitmaps; e.g. a 400x200 bitmap in a 1000x800 canvas scales by min(2.5, 4) = 2.5 to
    // 1000x500.
    val bmpW = bitmap.width.toFloat()
    val bmpH = bitmap.height.toFloat()
    val scale = min(
        maxWidth / bmpW,
        maxHeight / bmpH
    )
    return Pair(bmpW * scale, bmpH * scale)
}

/**
 * Load drawable bitmap
 */
fun loadBitmap(
    context: Context,
    @DrawableRes res: Int
): Bitmap? {
    // Only a BitmapDrawable yields a bitmap; any other drawable type, such as a vector, returns
    // null.
    val drawable = ContextCompat.getDrawable(context, res)
    return when (drawable) {
        is BitmapDrawable -> drawable.bitmap
        else -> null
    }
}

private fun drawCompareImages(
    beforeBitmap: Bitmap?,
    afterBitmap: Bitmap?,
    beforeBmp: Bitmap?,
    afterBmp: Bitmap?,
    showHandle: Boolean,
    isDragging: MutableState<Boolean>,
    iconRect: MutableState<Rect?>,
    reportArea: MutableState<Rect?>,
    highlighted: Boolean,
    canvas: DrawScope
) {
    val canvasWidth = canvas.size.width
    val canvasHeight = canvas.size.height
    // A missing bitmap gets size 0x0, which places its origin at the canvas midpoint; layout
    // depends only on the before/after bitmaps, not on the icons.
    val beforeSize = beforeBitmap?.let {
        fitBitmapSize(it, canvasWidth, canvasHeight)
    } ?: Pair(0f, 0f)
    val (beforeWidth, beforeHeight) = beforeSize
    val afterSize = afterBitmap?.let {
        fitBitmapSize(it, canvasWidth, canvasHeight)
    } ?: Pair(0f, 0f)
    val (afterWidth, afterHeight) = afterSize
    // Centring offsets: for the 1000x500 image in a 1000x800 canvas, left = 0 and top = (800 -
    // 500) / 2 = 150.
    val beforeLeft = (canvasWidth - beforeWidth) / 2
    val beforeTop = (canvasHeight - beforeHeight) / 2
    val afterLeft = (canvasWidth - afterWidth) / 2
    val afterTop = (canvasHeight - afterHeight) / 2
    // The after image shows unless it is absent or the corner icon is held; in either case the
    // before image, if present, is drawn instead.
    if (afterBitmap != null && !isDragging.value) {
        canvas.drawImage(
            image = afterBitmap.asImageBitmap(),
            dstOffset = IntOffset(afterLeft.roundToInt(), afterTop.roundToInt()),
            dstSize = IntSize(
                width = afterWidth.toInt(),
                height = afterHeight.toInt()
            )
        )
    } else {
        beforeBitmap?.let {
            canvas.drawImage(
                image = it.asImageBitmap(),
                dstOffset = IntOffset(beforeLeft.roundToInt(), beforeTop.roundToInt()),
                dstSize = IntSize(
                    width = beforeWidth.toInt(),
                    height = beforeHeight.toInt()
                )
            )
        }
    }
    // Icons are drawn only over the after image; while the before image is shown they are hidden,
    // but the stored rectangles keep their last values.
    if (afterBitmap != null && !isDragging.value) {
        beforeBmp?.let { icon ->
            val iconWidth = with(canvas) { 25.2.asDp().toPx() }.toInt()
            val iconHeight = with(canvas) { 25.2.asDp().toPx() }.toInt()
            // Anchors the icon's bottom-right corner to the after image's bottom-right corner,
            // keeping it inside the image bounds.
            val iconLeft = afterLeft + afterWidth - iconWidth
            val iconTop = afterTop + afterHeight - iconHeight
            // Stored as float coordinates while the draw uses rounded integers, so the hit area
            // can differ from the drawn pixels by under one pixel.
            iconRect.value =
                Rect(
                    offset = Offset(
                        x = iconLeft,
                        y = iconTop
                    ),
                    size = Size(
                        width = iconWidth.toFloat(),
                        height = iconHeight.toFloat()
                    )
                )
            canvas.drawImage(
                image = icon.asImageBitmap(),
                dstOffset = IntOffset(iconLeft.roundToInt(), iconTop.roundToInt()),
                dstSize = IntSize(
                    iconWidth,
                    iconHeight
                )
            )
        }
        if (showHandle) {
            afterBmp?.let { icon ->
                val iconWidth = with(canvas) { 14.4.asDp().toPx() }.toInt()
                val iconHeight = with(canvas) { 14.4.asDp().toPx() }.toInt()
                // The horizontal position follows the before image's left edge, while the vertical
                // position aligns to the after image's bottom edge.
                val iconLeft = beforeLeft
                val iconTop = afterTop + afterHeight - iconHeight
                reportArea.value =
                    Rect(
                        offset = Offset(
                            x = iconLeft,
                            y = iconTop
                        ),
                        size = Size(
                            width = iconWidth.toFloat(),
                            height = iconHeight.toFloat()
                        )
                    )
                // Half opacity when not highlighted, matching the tap handler, which ignores taps
                // unless highlighted.
                canvas.drawImage(
                    image = icon.asImageBitmap(),
                    dstOffset = IntOffset(iconLeft.roundToInt(), iconTop.roundToInt()),
                    dstSize = IntSize(
                        iconWidth,
                        iconHeight
                    ),
                    alpha = if (highlighted) 1.0f else 0.5f
                )
            }
        }
    }
}
