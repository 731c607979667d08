/*
 * Shows a fitting result bitmap, scaled to fit and centered, and swaps in the origin bitmap while
 * the user holds a compare icon. onDraw chooses origin or result through showOrigin. Each draw
 * path places the compare icon at the drawn image's bottom-right and the report icon at its
 * bottom-left, and records their bounds. onTouchEvent then hit-tests against those recorded
 * bounds. A down on the compare icon shows the origin and dims and disables the report icon, and
 * release or cancel restores both through handleTouchUp. Icon bounds start empty, so no hit can
 * match before the icons are first drawn.
 */
package com.elrino.art.internal.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import sdk.init.StyleDrawables
import dimens.DimensionRes
import kotlin.math.min

class FittingView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Gap from the image edges, used only by the compare icon; at 0 it sits flush in the corner.
     */
    private val iconInset = 0f
    /**
     * True from an ACTION_DOWN on the compare icon until its ACTION_UP or ACTION_CANCEL.
     */
    private var touchPressed = false
    private val originBounds = RectF()
    /**
     * View-space bounds from the last draw of the report icon; they stay empty until it is drawn
     * with enableReport set.
     */
    private var reportIconBounds = RectF()
    private var compareIconBounds = RectF()
    private var reportIconSize = 0f
    private var compareIconSize = 0f
    private var reportIconDrawable: Drawable? = null
    private var compareIconDrawable: Drawable? = null
    private var showOrigin = false
    private var originBitmap: Bitmap? = null
    private var resultBitmap: Bitmap? = null
    private var enableReport = false
    private var enableCompare = false
    private var reportIconAlphaReduce = false
    /**
     * Keeps enableReport as it was when a compare press began, so the release can restore it.
     */
    private var reportEnabledBeforePress = false
    var onReportIconClick: (() -> Unit)? = null

    init {
        // Dimension resources are converted to pixels and then to Float for the RectF math.
        reportIconSize = context.resources.getDimensionPixelSize(DimensionRes.REPORT_ICON_SIZE).toFloat()
        compareIconSize = context.resources.getDimensionPixelSize(DimensionRes.COMPARE_ICON_SIZE).toFloat()
        reportIconDrawable = ContextCompat.getDrawable(context, StyleDrawables.reportIcon)
        compareIconDrawable = ContextCompat.getDrawable(context, StyleDrawables.compareIcon)
    }

    /**
     * Takes the smaller ratio so the whole bitmap fits inside the view. For example, a 1000x800
     * view and a 500x500 bitmap give min(2, 1.6) = 1.6, so the bitmap is drawn at 800x800.
     */
    private fun fitScale(bitmapWidth: Int, bitmapHeight: Int): Float {
        return min(width.toFloat() / bitmapWidth, height.toFloat() / bitmapHeight)
    }

    private fun drawCompareIcon(
        canvas: Canvas,
        left: Float,
        top: Float,
        width: Int,
        height: Int,
    ) {
        val drawable = compareIconDrawable ?: return
        // Example: left 100, width 800 and size 48 give offsetX 852, so the icon spans 852–900,
        // ending at the image's right edge.
        val offsetX = left + width - compareIconSize - iconInset
        val offsetY = top + height - compareIconSize - iconInset
        compareIconBounds.set(offsetX, offsetY, offsetX + compareIconSize, offsetY + compareIconSize)
        // The drawable needs Int bounds, so they are truncated here, while compareIconBounds keeps
        // the Float values used for hit tests.
        drawable.setBounds(offsetX.toInt(), offsetY.toInt(), (offsetX + compareIconSize).toInt(), (offsetY + compareIconSize).toInt())
        drawable.draw(canvas)
    }

    private fun drawResultImage(canvas: Canvas) {
        // Falls back to the origin when no result is set yet, and draws nothing when neither
        // bitmap is set.
        val bmp = resultBitmap ?: originBitmap ?: return
        val scale = fitScale(bmp.width, bmp.height)
        val scaledWidth = bmp.width * scale
        val scaledHeight = bmp.height * scale
        // Centers the scaled image. A 1000-wide view and an 800-wide image give left = 100.
        val left = (width - scaledWidth) / 2f
        val top = (height - scaledHeight) / 2f
        val destRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        canvas.drawBitmap(bmp, null, destRect, null)
        if (enableReport) {
            drawReportIcon(canvas, left, top, scaledWidth.toInt(), scaledHeight.toInt())
        }
        if (enableCompare) {
            drawCompareIcon(canvas, left, top, scaledWidth.toInt(), scaledHeight.toInt())
        }
    }

    private fun drawOriginImage(canvas: Canvas) {
        // There is no fallback here: without an origin bitmap nothing is drawn.
        originBitmap?.let { bitmap ->
            val scale = fitScale(bitmap.width, bitmap.height)
            val scaledWidth = bitmap.width * scale
            val scaledHeight = bitmap.height * scale
            val left = (width - scaledWidth) / 2f
            val top = (height - scaledHeight) / 2f
            val destRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
            canvas.drawBitmap(bitmap, null, destRect, null)
            if (enableCompare) {
                drawCompareIcon(canvas, left, top, scaledWidth.toInt(), scaledHeight.toInt())
            }
            if (enableReport) {
                drawReportIcon(canvas, left, top, scaledWidth.toInt(), scaledHeight.toInt())
            }
        }
    }

    private fun drawReportIcon(canvas: Canvas, left: Float, top: Float, width: Int, height: Int) {
        val drawable = reportIconDrawable ?: return
        val offsetX = left
        // Anchors the icon at the bottom-left of the drawn image, with no inset applied.
        val offsetY = top + height - reportIconSize
        reportIconBounds.set(offsetX, offsetY, offsetX + reportIconSize, offsetY + reportIconSize)
        drawable.setBounds(offsetX.toInt(), offsetY.toInt(), (offsetX + reportIconSize).toInt(), (offsetY + reportIconSize).toInt())
        drawable.draw(canvas)
    }

    private fun handleTouchUp(event: MotionEvent) {
        // A release that ends a compare press hides the origin again and gives the report icon
        // back the enabled state it had before the press. Its full alpha comes back unless reduced
        // alpha was requested. This release never fires onReportIconClick.
        if (touchPressed) {
            touchPressed = false
            setShowOrigin(false)
            if (!reportIconAlphaReduce) setIconReportAlpha(1f)
            enableReport = reportEnabledBeforePress
            return
        }

        // Reached only outside a compare press. It uses the bounds from the last draw, so the
        // click works only if the icon was drawn.
        if (enableReport && reportIconBounds.contains(event.x, event.y)) {
            onReportIconClick?.invoke()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showOrigin) {
            drawOriginImage(canvas)
        } else {
            drawResultImage(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        originBitmap?.let { bitmap ->
            originBounds.apply {
                // Centers the bitmap's unscaled size in the view. A 1000-wide view and a 600-wide
                // bitmap give left 200 and right 800.
                this.left = (width / 2f) - bitmap.width / 2f
                this.top = (height / 2f) - bitmap.height / 2f
                this.right = (width / 2f) + bitmap.width / 2f
                this.bottom = (height / 2f) + bitmap.height / 2f
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Once an origin is set, the measured size becomes the origin's pixel size, replacing the
        // layout spec. The result bitmap never affects measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        originBitmap?.let {
            setMeasuredDimension(it.width, it.height)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_MASK strips the pointer-index bits. ACTION_MOVE is ignored, so sliding off the
        // icon keeps the origin shown until release.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                if (compareIconBounds.contains(event.x, event.y)) {
                    touchPressed = true
                    // The default alpha of 0.4 maps to 102 out of 255.
                    setIconReportAlpha()
                    // This must run before the next line clears enableReport, or the release would
                    // restore false.
                    reportEnabledBeforePress = enableReport
                    enableReport = false
                    setShowOrigin(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                handleTouchUp(event)
                // Runs on every release, including the end of a compare press, so accessibility
                // click handling still fires.
                performClick()
            }

            MotionEvent.ACTION_CANCEL -> {
                // With touchPressed set, handleTouchUp returns before its report check, so a
                // cancel never fires onReportIconClick.
                if (touchPressed) {
                    handleTouchUp(event)
                }
            }
        }
        // Returning true for every event keeps the rest of each gesture, even when ACTION_DOWN
        // missed both icons.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setBitmapOrigin(bmOrigin: Bitmap) {
        originBitmap = bmOrigin
        // A layout pass is needed because onMeasure sizes the view from the origin bitmap.
        this.requestLayout()
        invalidate()
    }

    fun setBitmapResult(bmResult: Bitmap) {
        resultBitmap = bmResult
        this.requestLayout()
        invalidate()
    }

    fun setEnableCompare(boolean: Boolean) {
        enableCompare = boolean
        invalidate()
    }

    fun setEnableReport(boolean: Boolean) {
        enableReport = boolean
        invalidate()
    }

    fun setIconReportAlpha(alpha: Float = 0.4f) {
        // Maps 0..1 to 0..255, so 0.4 becomes 102. Values outside that range are not clamped here.
        reportIconDrawable?.alpha = (alpha * 255).toInt()
        invalidate()
    }

    fun setReportIconAlphaReduce(boolean: Boolean) {
        // Only stores the flag, which is read on the next compare release to decide whether full
        // alpha comes back.
        reportIconAlphaReduce = boolean
    }

    fun setShowOrigin(showOrigin: Boolean) {
        this.showOrigin = showOrigin
        invalidate()
    }
}
