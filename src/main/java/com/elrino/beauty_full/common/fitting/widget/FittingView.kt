/*
 * Draws one bitmap scaled to fit and centred in the view, with optional report and compare icons
 * laid over the bottom corners of the drawn image. onDraw picks the original or the result bitmap
 * by showOrigin. Each draw pass recomputes the fitted rectangle and refreshes the icon hit
 * rectangles that onTouchEvent reads, so hit testing follows whatever was last drawn. Pressing the
 * compare icon holds the original on screen and hides and dims the report icon, and the release
 * restores the saved state; a release on the report icon instead fires onReportIconClick.
 */
package com.elrino.beauty_full.common.fitting.widget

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
import app.beauty2.DrawableRes
import uh.DimensionRes

class FittingView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var bitmapOrigin: Bitmap? = null
    private var bitmapResult: Bitmap? = null
    private var showOrigin = false
    private var enableReport = false
    private var enableCompare = false
    /**
     * Read only when a compare press ends: when true, the report icon keeps its dimmed alpha.
     * Setting it does not redraw.
     */
    private var reportIconAlphaReduce = false
    private var iconMargin: Float = 0f
    var onReportIconClick: (() -> Unit)? = null
    /**
     * Set by an ACTION_DOWN inside the compare icon and cleared when that press ends; while it is
     * set, a release restores state instead of testing the report icon.
     */
    private var reportPressed = false
    /**
     * Holds enableReport as it was at the press, because the press forces enableReport to false
     * and the release must put the earlier value back.
     */
    private var reportEnabledBeforePress = false


    private val imageBounds = RectF()
    /**
     * Float rectangles used for hit testing. They are filled only while the matching icon is
     * drawn, so before the first draw they are empty and contain no point.
     */
    private var reportIconBounds = RectF()
    private var compareIconBounds = RectF()
    private var reportIconSize: Float = 0f
    private var compareIconSize: Float = 0f
    private var reportIcon: Drawable? = null
    private var compareIcon: Drawable? = null


    init {
        reportIconSize =
            context.resources.getDimensionPixelSize(DimensionRes.reportIconSize).toFloat()
        compareIconSize =
            context.resources.getDimensionPixelSize(DimensionRes.compareIconSize).toFloat()

        reportIcon = ContextCompat.getDrawable(context, DrawableRes.reportIcon)
        compareIcon = ContextCompat.getDrawable(context, DrawableRes.compareIcon)

    }

    /**
     * Uses the smaller of the two axis ratios so the whole bitmap fits. Example: a 1000x800 view
     * and a 2000x1000 bitmap give 0.5 and 0.8, so the scale is 0.5 and the image is 1000x500.
     */
    private fun computeFitScale(bitmapWidth: Int, bitmapHeight: Int): Float {
        val scaleX: Float = width.toFloat() / bitmapWidth
        val scaleY: Float = height.toFloat() / bitmapHeight
        return minOf(scaleX, scaleY)
    }

    private fun drawCompareIcon(
        canvas: Canvas, imageLeft: Float, imageTop: Float, imageWidth: Int, imageHeight: Int
    ) {
        // The icon sits in the image's bottom-right corner, inset by iconMargin on both axes. With
        // a 1000x500 image at top 150, a 48 px icon and no margin, it spans x 952..1000 and y
        // 602..650.
        compareIcon?.let { icon ->
            val x = imageLeft + imageWidth - compareIconSize - iconMargin
            val y = imageTop + imageHeight - compareIconSize - iconMargin

            compareIconBounds.set(x, y, x + compareIconSize, y + compareIconSize)

            // The drawable takes integer bounds, so the edges are truncated, while the float copy
            // above keeps the exact area for touch tests.
            icon.setBounds(
                x.toInt(), y.toInt(), (x + compareIconSize).toInt(), (y + compareIconSize).toInt()
            )
            icon.draw(canvas)
        }
    }

    private fun drawResult(canvas: Canvas) {
        // A missing result falls back to the original; with neither bitmap nothing is drawn, icons
        // included.
        val bitmap = bitmapResult ?: bitmapOrigin
        bitmap?.let {
            val scale = computeFitScale(it.width, it.height)
            val imageWidth = it.width * scale
            val imageHeight = it.height * scale

            // The spare space is split evenly, so a 500 px tall image in an 800 px tall view
            // starts at top 150.
            val imageLeft = (width - imageWidth) / 2
            val imageTop = (height - imageHeight) / 2

            // A null source rectangle draws the whole bitmap, scaled into the destination
            // rectangle.
            canvas.drawBitmap(
                it, null, RectF(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight), null
            )

            if (enableReport) {
                drawReportIcon(canvas, imageLeft, imageTop, imageWidth.toInt(), imageHeight.toInt())
            }
            if (enableCompare) {
                drawCompareIcon(canvas, imageLeft, imageTop, imageWidth.toInt(), imageHeight.toInt())
            }
        }
    }

    private fun drawOrigin(canvas: Canvas) {
        // Unlike drawResult, this ignores bitmapResult, which is how a compare press shows the
        // original in place of the result.
        bitmapOrigin?.let {
            val scale = computeFitScale(it.width, it.height)
            val imageWidth = it.width * scale
            val imageHeight = it.height * scale

            val imageLeft = (width - imageWidth) / 2
            val imageTop = (height - imageHeight) / 2

            canvas.drawBitmap(
                it, null, RectF(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight), null
            )

            // A compare press sets enableReport to false, so during the press normally only the
            // compare icon appears here.
            if (enableCompare) {
                drawCompareIcon(canvas, imageLeft, imageTop, imageWidth.toInt(), imageHeight.toInt())
            }
            if (enableReport){
                drawReportIcon(canvas, imageLeft, imageTop, imageWidth.toInt(), imageHeight.toInt())
            }
        }
    }

    private fun drawReportIcon(
        canvas: Canvas, imageLeft: Float, imageTop: Float, imageWidth: Int, imageHeight: Int
    ) {
        // Pinned to the image's bottom-left corner with no margin, unlike the compare icon.
        reportIcon?.let { icon ->
            val x = imageLeft
            val y = imageTop + imageHeight - reportIconSize
            reportIconBounds.set(x, y, x + reportIconSize, y + reportIconSize)

            icon.setBounds(
                x.toInt(), y.toInt(), (x + reportIconSize).toInt(), (y + reportIconSize).toInt()
            )
            icon.draw(canvas)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (showOrigin) {
            drawOrigin(canvas)
        } else {
            drawResult(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bitmapOrigin?.let { bmp ->
            val scale = computeFitScale(bmp.width, bmp.height)
            imageBounds.left = width / 2f - bmp.width * scale / 2f
            imageBounds.top = height / 2f - bmp.height * scale / 2f
            imageBounds.right = width / 2f + bmp.width * scale / 2f
            imageBounds.bottom = height / 2f + bmp.height * scale / 2f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The layout's size wins; an original bitmap's pixel size serves only where the specs leave
        // the size open, and the drawing fits the bitmap into whatever size the view gets.
        bitmapOrigin?.let {
            setMeasuredDimension(resolveSize(it.width, widthMeasureSpec), resolveSize(it.height, heightMeasureSpec))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Masking strips the pointer-index bits so that only the action kind is compared.
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Only a press inside the compare icon starts the hold. The current enableReport
                // is saved before it is forced to false, the report icon is dimmed to the default
                // 0.4 alpha, and then the original is shown.
                if (compareIconBounds.contains(ev.x, ev.y)) {
                    reportPressed = true
                    reportEnabledBeforePress = enableReport
                    setIconReportAlpha()
                    enableReport = false
                    setShowOrigin(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Every release goes through onIconTouchUp and then performClick, whether or not
                // an icon was hit.
                onIconTouchUp(ev)
                performClick()
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled press restores state but never fires the report callback, because
                // onIconTouchUp takes its restore branch while reportPressed is set.
                if (reportPressed) {
                    onIconTouchUp(ev)
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP or ACTION_CANCEL of the same gesture.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    private fun onIconTouchUp(ev: MotionEvent) {
        if (reportPressed) {
            reportPressed = false
            setShowOrigin(false)
            // Full opacity comes back only when the dimmed state has not been requested. The
            // report icon returns to the enabled state it had before the press.
            if (!reportIconAlphaReduce) {
                setIconReportAlpha(1f)
            }
            enableReport = reportEnabledBeforePress
        } else if (enableReport && reportIconBounds.contains(ev.x, ev.y)) {
            // A plain tap counts only when the report icon is enabled and the release point lies
            // in its last drawn rectangle; where the finger went down is not checked.
            onReportIconClick?.invoke()
        }
    }


    fun setBitmapOrigin(bmOrigin: Bitmap) {
        this.bitmapOrigin = bmOrigin
        // requestLayout is needed as well as invalidate, because onMeasure sizes the view from the
        // original bitmap where the specs allow.
        requestLayout()
        invalidate()
    }

    fun setBitmapResult(bmResult: Bitmap) {
        this.bitmapResult = bmResult
        requestLayout()
        invalidate()
    }


    fun setIconReportAlpha(alpha: Float = 0.4f) {
        // Maps 0..1 to the drawable's 0..255 alpha, truncating: the default 0.4 gives 102 and 1
        // gives 255.
        reportIcon?.alpha = (alpha * 255).toInt()
        invalidate()
    }

    fun setShowOrigin(showOrigin: Boolean) {
        this.showOrigin = showOrigin
        invalidate()
    }

    fun setEnableReport(enable: Boolean) {
        this.enableReport = enable
        invalidate()
    }

    fun setEnableCompare(enable: Boolean) {
        this.enableCompare = enable
        invalidate()
    }

    fun setReportIconAlphaReduce(reduce: Boolean) {
        this.reportIconAlphaReduce = reduce
    }
}
