/*
 * Renders a before/after image comparison on one Canvas, with two small handle icons drawn over
 * it, and turns touches on those handles into actions. CompareImages owns the shared state: the
 * hold flag and the two handle hit rectangles. drawImages reads the flag to pick which image to
 * show, and writes each rectangle whenever it draws that handle. The pointer handler tests touch
 * offsets against those rectangles, so a handle can only be touched after it has been drawn at
 * least once.
 */
package app.design.compare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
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
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.content.ContextCompat
import ui.theme2.scaledDp
import kotlin.math.roundToInt

/**
 * Shows [afterBitmap] and, while its handle is held, [beforeBitmap] instead.
 * Tapping the before handle calls [onReport] when [fullAlpha] and [showBeforeHandle] are set.
 */
@Composable
fun CompareImages(
    modifier: Modifier = Modifier,
    beforeBitmap: Bitmap? = null,
    afterBitmap: Bitmap? = null,
    @DrawableRes afterHandleRes: Int,
    @DrawableRes beforeHandleRes: Int,
    fullAlpha: Boolean = true,
    showBeforeHandle: Boolean = false,
    onReport: () -> Unit
) {
    val context = LocalContext.current
    // Handle icons are decoded once, on first composition, and kept across recompositions. A
    // resource that is not a BitmapDrawable yields null, so that handle is never drawn and its
    // rectangle stays null.
    val afterHandleBitmap =
        remember { loadBitmap(context, afterHandleRes) }
    val beforeHandleBitmap =
        remember { loadBitmap(context, beforeHandleRes) }
    // True only while a press that began inside the after handle is held. drawImages reads it
    // during drawing, so each change redraws the canvas with the other image.
    val isDragging = remember {  mutableStateOf(false) }
    // The pointer block is keyed on Unit and never restarts, so the tap handler reads these
    // holders to see the latest arguments rather than the values from the first composition.
    val currentFullAlpha = rememberUpdatedState(fullAlpha)
    val currentShowBeforeHandle = rememberUpdatedState(showBeforeHandle)
    val currentOnReport = rememberUpdatedState(onReport)
    // Hit areas in canvas pixels, written by drawImages and read by the gesture handler; each is
    // null until its handle is first drawn.
    val afterHandleRect =
        remember { mutableStateOf<Rect?>(null) }
    val beforeHandleRect =
        remember { mutableStateOf<Rect?>(null) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .pointerInput(Unit) {
                    // Holding the after handle shows the before image until release
                    detectTapGestures(
                        onPress = { offset ->
                            if (afterHandleRect.value?.contains(offset) == true) {
                                isDragging.value = true
                                // Suspends until the finger lifts; the flag is then cleared so the
                                // after image returns.
                                awaitRelease()
                                isDragging.value = false
                            }
                        }
                    ) { offset ->
                        if (beforeHandleRect.value?.contains(offset) == true && currentFullAlpha.value && currentShowBeforeHandle.value) {
                            // The tap counts only when it lands inside the before handle and both
                            // fullAlpha and showBeforeHandle are currently true.
                            currentOnReport.value()
                        }
                    }
                }
        ) {
            // Passes the state holders themselves, not their values, so drawImages can update the
            // handle rectangles that the gesture handler reads.
            drawImages(
                beforeBitmap,
                afterBitmap,
                afterHandleBitmap,
                showBeforeHandle,
                beforeHandleBitmap,
                isDragging,
                afterHandleRect,
                fullAlpha,
                beforeHandleRect
            )
        }
    }
}

private fun DrawScope.drawImages(
    beforeBitmap: Bitmap?,
    afterBitmap: Bitmap?,
    afterHandleBitmap: Bitmap?,
    showBeforeHandle: Boolean,
    beforeHandleBitmap: Bitmap?,
    isDragging: MutableState<Boolean>,
    afterHandleRect: MutableState<Rect?>,
    fullAlpha: Boolean,
    beforeHandleRect: MutableState<Rect?>
) {
    val boxWidth = size.width
    val boxHeight = size.height

    // Each image is scaled to fit the canvas. A missing bitmap gets size 0 x 0, which places its
    // offsets at the canvas centre.
    val (beforeWidth, beforeHeight) = beforeBitmap?.let { bitmap ->
        fitSize(bitmap, boxWidth, boxHeight)
    } ?: (0f to 0f)

    val (afterWidth, afterHeight) = afterBitmap?.let { bitmap ->
        fitSize(bitmap, boxWidth, boxHeight)
    } ?: (0f to 0f)

    // Centres the fitted image: a 400 x 400 canvas and a 400 x 200 fitted size give the offset (0,
    // 100).
    val beforeOffsetX = (boxWidth - beforeWidth) / 2
    val beforeOffsetY = (boxHeight - beforeHeight) / 2

    val afterOffsetX = (boxWidth - afterWidth) / 2
    val afterOffsetY = (boxHeight - afterHeight) / 2

    // The after image is drawn unless the after handle is held. The before image is drawn while
    // that handle is held, or when there is no after image.
    if (afterBitmap != null && !isDragging.value) {
        drawImage(
            image = afterBitmap.asImageBitmap(),
            dstOffset = IntOffset(afterOffsetX.roundToInt(), afterOffsetY.roundToInt()),
            dstSize = IntSize(afterWidth.toInt(), afterHeight.toInt())
        )
    } else if (beforeBitmap != null) {
        drawImage(
            image = beforeBitmap.asImageBitmap(),
            dstOffset = IntOffset(beforeOffsetX.roundToInt(), beforeOffsetY.roundToInt()),
            dstSize = IntSize(beforeWidth.toInt(), beforeHeight.toInt())
        )
    }

    // Vẽ các handle
    if (afterBitmap != null && !isDragging.value) {
        // Handles are drawn only while the after image is visible. During a hold neither handle is
        // drawn, and both rectangles keep their last values.
        afterHandleBitmap?.let { handle ->
            val hWidth = 25.2.scaledDp().toPx().toInt()
            val hHeight = 25.2.scaledDp().toPx().toInt()
            // Places the handle flush with the bottom-right corner of the fitted after image. For
            // example, a 400 x 200 image at offset (0, 100) with a 60 px handle gives (340, 240).
            val bottomRightX = afterWidth - hWidth + afterOffsetX
            val bottomRightY = afterHeight - hHeight + afterOffsetY
            afterHandleRect.value =
                Rect(
                    bottomRightX,
                    bottomRightY,
                    bottomRightX + hWidth,
                    bottomRightY + hHeight
                )

            drawImage(
                image = handle.asImageBitmap(),
                dstOffset = IntOffset(bottomRightX.roundToInt(), bottomRightY.roundToInt()),
                dstSize = IntSize(hWidth, hHeight)
            )
        }
        if (showBeforeHandle) {
            beforeHandleBitmap?.let { handle ->
                val hWidth = 14.4.scaledDp().toPx().toInt()
                val hHeight = 14.4.scaledDp().toPx().toInt()
                // The before handle sits on the bottom edge of the after image but at the left
                // edge of the before image, so the two edges line up only when both images fit to
                // the same size.
                val bottomY = afterHeight - hHeight + afterOffsetY
                val leftX = beforeOffsetX

                beforeHandleRect.value =
                    Rect(
                        leftX,
                        bottomY,
                        leftX + hWidth,
                        bottomY + hHeight
                    )

                // Drawn at half opacity when fullAlpha is false; the tap handler ignores taps on
                // it in that case.
                drawImage(
                    image = handle.asImageBitmap(),
                    dstOffset = IntOffset(leftX.roundToInt(), bottomY.roundToInt()),
                    dstSize = IntSize(hWidth, hHeight),
                    alpha = if (fullAlpha) 1f else 0.5f
                )
            }
        }
    }
}

/**
 * Scales the bitmap size to fit inside [maxWidth] x [maxHeight], keeping its aspect ratio.
 */
fun fitSize(bitmap: Bitmap, maxWidth: Float, maxHeight: Float): Pair<Float, Float> {
    val bmpWidth = bitmap.width.toFloat()
    val bmpHeight = bitmap.height.toFloat()
    // The smaller of the two ratios keeps both sides inside the box: a 200 x 100 bitmap in a 400 x
    // 400 box gives min(2, 4) = 2 and a 400 x 200 result.
    val scale = minOf(maxWidth / bmpWidth, maxHeight / bmpHeight)
    val width = bmpWidth * scale
    val height = bmpHeight * scale
    return Pair(width, height)
}

/**
 * Returns a bitmap only for drawables backed by one; any other drawable type gives null.
 */
fun loadBitmap(context: Context, id: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, id)
    return (drawable as? BitmapDrawable)?.bitmap
}
