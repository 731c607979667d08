/*
 * Before/after comparison view that draws two bitmaps into the same centered rectangle, showing
 * the before image left of a vertical split and the after image right of it, each with a label,
 * plus a round handle that can be dragged to move the split. onMeasure records the size, resets
 * the split to the middle and sets up both half clip rects. onLayout fits imageRect to the image
 * aspect ratio, places the labels inside it and downscales large bitmaps. onDraw clips to the
 * rounded imageRect, draws each half inside its own clip, then draws the divider. setImages and
 * setRatio change imageSize and request a new layout.
 */
package com.elrino.artimindchatbox.widget

import res.DrawableIds
import res.FontIds
import app.font.FontLoader
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import app.image2.BitmapScaler
import app.image2.BitmapUtils
import app.image2.ImageSizes

class EnhanceSliderView(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * These three sizes are set in layoutLabels and only pad and offset the label rectangles.
     */
    private var handleSize = 0f
    private var handleHalfSize = 0f
    private var handleInset = 0f

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * X position of the split in view coordinates: reset to half the width on every measure and
     * moved by dragging.
     */
    private var splitX = 0f
    /**
     * Updated in drawDivider and read for hit-testing on ACTION_DOWN; before the first draw both
     * are 0, so the hit area sits at the top-left corner.
     */
    private var dividerX = 0f
    private var dividerCenterY = 0f

    private var beforeBitmap: Bitmap? = null // Original image
    private var afterBitmap: Bitmap? = null  // Modified image

    private var dragging = false

    private val afterLabelRect = RectF()
    private val beforeLabelRect = RectF()

    private val defaultRadius = 24f
    /**
     * Half the side of the square hit area around the handle center, giving a 60 by 60 px target.
     */
    private var touchRadius = 30f

    private var labelPadding = 20f
    private var labelMargin = 10f

    private var clipPadding = 10f
    private var beforeClipRect = RectF()
    private var afterClipRect = RectF()
    private var roundClipPath = Path()
    private var beforeClipPath = Path()
    private var afterClipPath = Path()

    private var dividerPaint = Paint()
    private var handlePaint = Paint()
    private var handleBackgroundPaint = Paint()
    private val imageRect = RectF()

    private val spareRect = RectF()

    /**
     * Source of the aspect ratio used by layoutImageRect; replaced by setImages or setRatio.
     */
    private var imageSize = ImageSizes.getDefaultSize()

    private val beforeLabel = "Before"
    private val afterLabel = "After"

    private val beforeTextBounds = Rect()
    private val afterTextBounds = Rect()

    private val beforeLabelPaint = Paint()
    private val afterLabelPaint = Paint()

    private val labelBackgroundPaint = Paint()

    private val labelCornerRadius = 50f

    /**
     * Based on the screen width, not the view width: a 1080 px wide screen gives a 75.6 px handle.
     */
    private val handleDiameter = Resources.getSystem().displayMetrics.widthPixels * 0.07f

    /**
     * Lazy, so the handle bitmap is loaded on the first drawDivider call rather than at
     * construction.
     */
    private val clipBitmapLazy = lazy { loadClipBitmap(this) }
    /**
     * Eight values are the x and y radii of the four corners, as Path.addRoundRect expects.
     */
    private val cornerRadii = floatArrayOf(
        defaultRadius, defaultRadius,
        defaultRadius, defaultRadius,
        defaultRadius, defaultRadius,
        defaultRadius, defaultRadius
    )

    init {
        ImageSizes.fillSizeCache()

        dividerPaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }

        handlePaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        handleBackgroundPaint.apply {
            isAntiAlias = true
            color = Color.GRAY
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        beforeLabelPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            // The view has no width yet at construction, so the text size is 0 here; layoutLabels
            // sets it again from the laid-out width.
            textSize = width * 0.037f
            typeface = FontLoader.loadFont(this@EnhanceSliderView.context, FontIds.labelFont)
        }

        beforeLabelPaint.getTextBounds(beforeLabel, 0, beforeLabel.length, beforeTextBounds)

        afterLabelPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            textSize = width * 0.037f
            typeface = FontLoader.loadFont(this@EnhanceSliderView.context, FontIds.labelFont)
        }
        afterLabelPaint.getTextBounds(afterLabel, 0, afterLabel.length, afterTextBounds)

        labelBackgroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            // 153 of 255 makes the label background about 60% opaque black.
            alpha = 153
        }
    }

    /**
     * Only a non-null before bitmap updates imageSize; either bitmap may be null, and the draw
     * methods then skip that half.
     */
    fun setImages(beforeBmp: Bitmap?, afterBmp: Bitmap?) {
        if (beforeBmp != null)
            imageSize = Size(beforeBmp.width, beforeBmp.height)

        beforeBitmap = beforeBmp
        afterBitmap = afterBmp

        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        clipRoundRect(canvas)
        drawBeforeImage(canvas)
        drawAfterImage(canvas)
        drawDivider(canvas)
    }

    /**
     * Order matters: the labels and the scaling both read imageRect, which must be computed first.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutImageRect()
        layoutLabels()
        scaleImages()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Integer division first, so a width of 1081 gives a split at 540.
        splitX = (viewWidth / 2).toFloat()

        beforeClipRect.apply {
            left = 0f
            top = 0f
            right = viewWidth / 2f
            bottom = viewHeight.toFloat()
        }

        afterClipRect.apply {
            left = (viewWidth / 2).toFloat()
            top = 0f
            right = viewWidth.toFloat()
            bottom = viewHeight.toFloat()
        }
    }

    /**
     * Loads the handle drawable and scales it to a handleDiameter square; a null result means only
     * the divider line is drawn.
     */
    private fun loadClipBitmap(view: EnhanceSliderView): Bitmap? {
        val context = view.context
        return BitmapUtils.loadBitmap(context, DrawableIds.sliderHandle)
            ?.let {
                BitmapUtils.scaleBitmap(
                    bitmap = it,
                    newWidth = view.handleDiameter,
                    newHeight = view.handleDiameter
                )
            }
    }

    private fun scaleImages() {
        val beforeBitmap = beforeBitmap
        val afterBitmap = afterBitmap

        if (beforeBitmap == null || afterBitmap == null) return

        // Rescaling happens only when the after bitmap exceeds imageSize in some dimension, and
        // then both bitmaps are fitted to imageRect and replace the stored ones.
        if (afterBitmap.width > imageSize.width || afterBitmap.height > imageSize.height) {
            this.afterBitmap = BitmapScaler.fitToAspectRatio(
                image = afterBitmap,
                targetWidth = imageRect.width(),
                targetHeight = imageRect.height()
            )

            this.beforeBitmap = BitmapScaler.fitToAspectRatio(
                image = beforeBitmap,
                targetWidth = imageRect.width(),
                targetHeight = imageRect.height()
            )
        }

    }

    /**
     * Fits imageSize into the view while keeping its aspect ratio and centers it; a 1600x900 image
     * in a 1000x1000 view gives a 1000x562.5 rect with top at 218.75.
     */
    private fun layoutImageRect() {
        val imageWidth = imageSize.width.toFloat()
        val imageHeight = imageSize.height.toFloat()

        var finalImageWidth: Float
        var finalImageHeight: Float

        // A square image (ratio exactly 1) takes the portrait branch and fills the height.
        val isLandscape = imageWidth / imageHeight > 1

        if (isLandscape) {
            finalImageWidth = width.toFloat()
            finalImageHeight = finalImageWidth / (imageWidth / imageHeight)

            // When the full width makes the image too tall, both sides shrink by the overflow:
            // 1200x1000 in a 1000x500 view gives 1000x833.3, a factor of 1.667, and so 600x500.
            if (finalImageHeight > height) {
                val scaleFactor = finalImageHeight / height
                finalImageWidth /= scaleFactor
                finalImageHeight /= scaleFactor
            }
        } else {
            finalImageHeight = height.toFloat()
            finalImageWidth = finalImageHeight * (imageWidth / imageHeight)

            // Mirror case: 900x1600 in a 200x500 view gives 281.25x500, a factor of 1.406, and so
            // 200x355.6.
            if (finalImageWidth > width) {
                val scaleFactor = finalImageWidth / width
                finalImageWidth /= scaleFactor
                finalImageHeight /= scaleFactor
            }
        }

        imageRect.apply {
            left = (width / 2f) - (finalImageWidth / 2f)
            top = (height / 2f) - (finalImageHeight / 2f)
            right = (width / 2f) + (finalImageWidth / 2f)
            bottom = (height / 2f) + (finalImageHeight / 2f)
        }
    }

    /**
     * Changes only the target aspect ratio used for layout; the stored bitmaps are not touched.
     */
    fun setRatio(ratioId: String) {
        this.imageSize = ImageSizes.getSizeForRatio(ratioId)
        requestLayout()
    }

    private fun layoutLabels() {

        // On a 1080 px wide screen this gives 86.4 for the handle size, 43.2 for the half size and
        // 34.56 for the inset.
        handleSize = Resources.getSystem().displayMetrics.widthPixels * 0.08f
        handleHalfSize = (handleSize * 0.5f)
        handleInset = (handleHalfSize * 0.8f)

        beforeLabelPaint.apply {
            isAntiAlias = true
            textSize = width * 0.037f
        }

        beforeLabelPaint.getTextBounds(beforeLabel, 0, beforeLabel.length, beforeTextBounds)

        afterLabelPaint.apply {
            isAntiAlias = true
            textSize = width * 0.037f
        }
        afterLabelPaint.getTextBounds(afterLabel, 0, afterLabel.length, afterTextBounds)

        // The rect starts half a handle in from the image's left edge and one inset below its top,
        // and is as wide as the text plus one handle size and as tall as the text plus two insets.
        beforeLabelRect.set(
            imageRect.left + handleSize - handleHalfSize,
            imageRect.top + handleSize - handleInset,
            imageRect.left + beforeTextBounds.width() + handleHalfSize + handleSize,
            imageRect.top + beforeTextBounds.height() + handleInset + handleSize
        )

        // Mirrors the before label: its right edge sits half a handle in from the image's right
        // edge, with the same vertical placement.
        afterLabelRect.set(
            imageRect.right - handleSize - afterTextBounds.width() - handleHalfSize,
            imageRect.top + handleSize - handleInset,
            imageRect.right - handleSize + handleHalfSize,
            imageRect.top + afterTextBounds.height() + handleInset + handleSize
        )
    }

    /**
     * This clip is never saved and restored, so it stays active for the rest of onDraw and the
     * half clips and divider line nest inside the rounded image rect.
     */
    private fun clipRoundRect(canvas: Canvas) {
        roundClipPath.apply {
            reset()
            addRoundRect(
                imageRect, cornerRadii,
                Path.Direction.CW
            )
            close()
        }
        canvas.clipPath(roundClipPath)
    }

    private fun drawAfterImage(canvas: Canvas) {
        canvas.save()

        // The after half's left edge follows the split, so only pixels right of splitX show the
        // after image.
        afterClipRect.left = splitX
        afterClipPath.apply {
            reset()
            addRect(afterClipRect, Path.Direction.CW)
        }
        canvas.clipPath(afterClipPath)

        afterBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, imageRect, null)
            afterLabelPaint.getTextBounds(afterLabel, 0, afterLabel.length, afterTextBounds)
            canvas.drawRoundRect(
                afterLabelRect,
                labelCornerRadius,
                labelCornerRadius,
                labelBackgroundPaint
            )
            // Baseline is the label center plus half the text height, which roughly centers the
            // text vertically in its pill.
            canvas.drawText(
                afterLabel,
                afterLabelRect.centerX() - afterTextBounds.width() / 2f,
                afterLabelRect.centerY() + afterTextBounds.height() / 2f,
                afterLabelPaint
            )
        }
        // Restoring drops only this half clip; the rounded clip applied before save remains.
        canvas.restore()
    }

    private val bmClip: Bitmap?
        get() = clipBitmapLazy.value

    private fun drawBeforeImage(canvas: Canvas) {
        canvas.save()

        // The before half's right edge follows the split, complementing the after half's clip.
        beforeClipRect.right = splitX
        beforeClipPath.apply {
            reset()
            addRect(beforeClipRect, Path.Direction.CW)
        }
        canvas.clipPath(beforeClipPath)

        beforeBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, null, imageRect, null)
            beforeLabelPaint.getTextBounds(beforeLabel, 0, beforeLabel.length, beforeTextBounds)
            canvas.drawRoundRect(
                beforeLabelRect,
                labelCornerRadius,
                labelCornerRadius,
                labelBackgroundPaint
            )
            canvas.drawText(
                beforeLabel,
                beforeLabelRect.centerX() - beforeTextBounds.width() / 2f,
                beforeLabelRect.centerY() + beforeTextBounds.height() / 2f,
                beforeLabelPaint
            )
        }

        canvas.restore()
    }

    private fun drawDivider(canvas: Canvas) {
        dividerX = splitX
        dividerCenterY = height / 2f

        // The line spans the full view height, but the rounded clip limits what is visible to the
        // image rect.
        canvas.drawLine(splitX, 0f, splitX, viewHeight.toFloat(), dividerPaint)

        // A white circle of handleDiameter is drawn first and the handle bitmap is centered on it.
        bmClip?.let { bitmap ->
            canvas.drawCircle(
                splitX,
                height / 2f,
                handleDiameter / 2f,
                handlePaint
            )
            val bmX = splitX - bitmap.width / 2f
            val bmY = (height / 2f) - bitmap.height / 2f
            canvas.drawBitmap(bitmap, bmX, bmY, null)
        }

    }

    /**
     * A drag starts only when the press lands within the handle's hit square. Moves update the
     * split only while the finger is inside imageRect, so the divider stays within the image and
     * keeps its last inside position when the finger leaves. Returning true keeps the whole
     * gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val handleTouchRect = RectF(
                    dividerX - touchRadius,
                    dividerCenterY - touchRadius,
                    dividerX + touchRadius,
                    dividerCenterY + touchRadius
                )
                if (handleTouchRect.contains(event.x, event.y)) {
                    dragging = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    if (imageRect.contains(event.x, event.y)) {
                        splitX = event.x
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
        }
        return true
    }
}
