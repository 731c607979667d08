/*
 * Shows an image scaled to fit and centered: the processed bitmap, or the source bitmap while
 * comparing. Over it, it draws an outline rectangle for every detected object and a translucent
 * fill for the selected ones, and it turns taps into selection toggles. Drawing and tap
 * hit-testing each recompute the same fit scale and centering offset from the current bitmap, so
 * object bounds in bitmap pixels map to the same view positions in both. Pressing the compare icon
 * switches to the source bitmap, and the lift that follows restores the processed view instead of
 * counting as a tap.
 */
package com.elrino.beauty_full.common.removeobject.internal.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.beauty2.DrawableRes
import dimens.DimensionRes
import app.layer.PolygonLayerItem

class EraseView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : View(context, attributeSet) {

    private var originBitmap: Bitmap? = null
    private var removedBitmap: Bitmap? = null
    private var showOrigin: Boolean = false

    /**
     * These flags gate both drawing and hit-testing of the icons; the icon bounds are only written
     * when an icon is drawn.
     */
    private var enableReport: Boolean = false
    private var enableCompare: Boolean = false
    private var iconMargin = 0F


    private var masksHidden = false
    var onReportIconClick: (() -> Unit)? = null
    var onObjectDetectedClick: ((String, Boolean) -> Unit)? = null
    /**
     * Set when a press lands on the compare icon, so the matching ACTION_UP or ACTION_CANCEL
     * restores the processed view instead of selecting an object.
     */
    private var skipNextTap = false

    private var listObjDetected = ArrayList<PolygonLayerItem>()

    private val originBounds = RectF()

    private val path = Path()
    private val pDraw = Paint()
    private val pFill = Paint()


    /**
     * Kept in view coordinates and rewritten on every draw, so touch handling tests against where
     * the icons were last drawn.
     */
    private var reportIconBounds = RectF()
    private var compareIconBounds = RectF()
    private var touchRadius = 42F
    private var compareIconSize = 0F
    private var reportIconSize = 0F
    private var reportIcon: Drawable? = null
    private var compareIcon: Drawable? = null


    /**
     * Returns the processed bitmap once one is set, otherwise the source bitmap, and null before
     * either is set.
     */
    val previewBitmap: Bitmap?
        get() {
            if (removedBitmap != null) {
                return removedBitmap
            } else {
                return originBitmap
            }
        }

    init {
        compareIconSize = context.resources.getDimensionPixelSize(DimensionRes.compareIconSize).toFloat()
        reportIconSize = context.resources.getDimensionPixelSize(DimensionRes.reportIconSize).toFloat()
        // Load icons
        reportIcon = ContextCompat.getDrawable(context, DrawableRes.reportIcon)
        compareIcon = ContextCompat.getDrawable(context, DrawableRes.compareIcon)
        // Setup paint
        pDraw.apply {
            isAntiAlias = true
            // Stroke paint for the bounding rectangles of all detected objects.
            color = Color.parseColor("#B685DC")
            style = Paint.Style.STROKE
            strokeWidth = 2f
            isDither = true
        }

        pFill.apply {
            isAntiAlias = true
            color = Color.parseColor("#49CED7")
            style = Paint.Style.FILL
            // Alpha 178 of 255 is roughly 70% opacity for the selected-object fill.
            alpha = 178
        }
    }

    /**
     * Uses the smaller ratio so the whole bitmap fits. For example, a 1080x1920 view and a
     * 2000x1000 bitmap give 0.54 and 1.92, so the scale is 0.54 and the image draws at 1080x540. A
     * zero dimension makes the float division give infinity, or NaN for a zero-size view, rather
     * than throwing.
     */
    private fun fitScale(w: Int, h: Int): Float {
        val scaleX = width.toFloat() / w
        val scaleY = height.toFloat() / h
        return minOf(scaleX, scaleY)
    }

    /**
     * Converts a 0..1 fraction to a drawable alpha of 0..255; the default 0.4 gives 102.
     */
    fun setIconReportAlpha(alpha: Float = 0.4f) {
        reportIcon?.alpha = (alpha * 255).toInt()
        invalidate()
    }

    private fun drawReportIcon(
        canvas: Canvas,
        left: Float,
        top: Float,
        drawWidth: Int,
        drawHeight: Int
    ) {
        reportIcon?.let {
            val rLeft = left
            // Anchors the icon to the bottom-left corner of the drawn image, with no margin.
            val rTop = top + drawHeight - reportIconSize
            val rRight = rLeft + reportIconSize
            val rBottom = rTop + reportIconSize

            reportIconBounds.set(rLeft, rTop, rRight, rBottom)

            it.setBounds(
                rLeft.toInt(), rTop.toInt(), (rLeft + reportIconSize).toInt(), (rTop + reportIconSize).toInt()
            )
            it.draw(canvas)
        }
    }


    private fun drawObjectBounds(
        canvas: Canvas,
        layerItem: PolygonLayerItem,
        scale: Float, left: Float, top: Float
    ) {
        val bound = layerItem.bounds
        val rectF = RectF(
            left + bound.left * scale,
            top + bound.top * scale,
            left + bound.right * scale,
            top + bound.bottom * scale
        )
        canvas.drawRect(rectF, pDraw)
    }

    private fun addObjectPath(
        layerItem: PolygonLayerItem,
        scale: Float,
        left: Float,
        top: Float
    ) {
        // Every object gets a rectangle, but only selected objects add their outline to the shared
        // fill path.
        if (layerItem.isSelected) {
            val polygonPath = layerItem.path
            // Copying the path leaves the item's own path in bitmap coordinates. Scaling happens
            // before translating, so a point at (100,50) with scale 0.5 and offset (0,690) lands
            // at (50,715).
            val transformedPath = Path(polygonPath)
            val matrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate(left, top)
            }
            transformedPath.transform(matrix)
            path.addPath(transformedPath)
        }
    }

    private fun drawObjectMasks(canvas: Canvas, scale: Float, left: Float, top: Float) {
        if (masksHidden) return

        // The shared path is cleared each frame; otherwise outlines from earlier frames and
        // deselected objects would keep being filled.
        path.reset()

        for (layerItem in listObjDetected) {
            drawObjectBounds(canvas, layerItem, scale, left, top)
            addObjectPath(layerItem, scale, left, top)
        }

        path.close()
        canvas.drawPath(path, pFill)
    }

    private fun drawCompareIcon(
        canvas: Canvas,
        left: Float,
        top: Float,
        drawWidth: Int,
        drawHeight: Int
    ) {
        compareIcon?.let {
            // Anchors the icon to the bottom-right corner of the drawn image, inset by iconMargin.
            val rLeft = left + drawWidth - compareIconSize - iconMargin
            val rTop = top + drawHeight - compareIconSize - iconMargin
            val rRight = rLeft + compareIconSize
            val rBottom = rTop + compareIconSize

            compareIconBounds.set(rLeft, rTop, rRight, rBottom)

            it.setBounds(
                rLeft.toInt(), rTop.toInt(), (rLeft + compareIconSize).toInt(), (rTop + compareIconSize).toInt()
            )
            it.draw(canvas)
        }
    }

    /**
     * The comparison view draws only the source bitmap and the compare icon, with no object
     * overlays or report icon.
     */
    private fun drawOriginal(canvas: Canvas) {
        originBitmap?.let { bitmap ->
            val scale = fitScale(bitmap.width, bitmap.height)
            val drawW = bitmap.width * scale
            val drawH = bitmap.height * scale

            val left = (width - drawW) / 2f
            val top = (height - drawH) / 2f

            val destRect = RectF(left, top, left + drawW, top + drawH)
            canvas.drawBitmap(bitmap, null, destRect, null)

            if (enableCompare) drawCompareIcon(canvas, left, top, drawW.toInt(), drawH.toInt())
        }
    }

    /**
     * Falls back to the source bitmap until a processed bitmap is set.
     */
    private fun drawResult(canvas: Canvas) {
        (removedBitmap ?: originBitmap)?.let { bitmap ->
            val scale = fitScale(bitmap.width, bitmap.height)
            val drawW = bitmap.width * scale
            val drawH = bitmap.height * scale

            val left = (width - drawW) / 2f
            val top = (height - drawH) / 2f

            val destRect = RectF(left, top, left + drawW, top + drawH)
            canvas.drawBitmap(bitmap, null, destRect, null)

            drawObjectMasks(canvas, scale, left, top)

            touchRadius = canvas.width * 0.036f

            if (enableReport) drawReportIcon(canvas, left, top, drawW.toInt(), drawH.toInt())
            if (enableCompare) drawCompareIcon(canvas, left, top, drawW.toInt(), drawH.toInt())
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showOrigin) {
            drawOriginal(canvas)
        } else {
            drawResult(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centers a rectangle at the bitmap's native pixel size, not at the fitted scale used for
        // drawing.
        originBitmap?.let {
            originBounds.apply {
                this.left = width / 2f - it.width / 2f
                this.top = height / 2f - it.height / 2f
                this.right = width / 2f + it.width / 2f
                this.bottom = height / 2f + it.height / 2f
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Once a source bitmap exists, the view asks for that bitmap's pixel size whatever the
        // parent's measure specs allowed.
        originBitmap?.let { bm ->
            setMeasuredDimension(bm.width, bm.height)
        }
    }


    /**
     * Checks are done in order: a consumed compare release first, then the report icon (only while
     * the processed view shows), then the objects. Where object rectangles overlap, the earliest
     * in the list wins.
     */
    private fun handleTap(event: MotionEvent) {
        if (skipNextTap) {
            skipNextTap = false
            setShowOrigin(false)
            return
        }


        if (enableReport && !showOrigin && reportIconBounds.contains(event.x, event.y)) {
            onReportIconClick?.invoke()
            return
        }

        // Repeats the geometry from drawResult so that the hit rectangles match the drawn
        // rectangles.
        val bitmap = removedBitmap ?: originBitmap
        val scale = fitScale(bitmap?.width ?: 0, bitmap?.height ?: 0)
        val drawW = (bitmap?.width ?: 0) * scale
        val drawH = (bitmap?.height ?: 0) * scale

        val left = (width - drawW) / 2f
        val top = (height - drawH) / 2f

        for (layerItem in listObjDetected) {
            val bound = layerItem.bounds
            val rectF = RectF(
                left + bound.left * scale,
                top + bound.top * scale,
                left + bound.right * scale,
                top + bound.bottom * scale
            )

            if (rectF.contains(event.x, event.y)) {

                layerItem.isSelected = !layerItem.isSelected
                onObjectDetectedClick?.invoke(layerItem.id, layerItem.isSelected)
                invalidate()
                break
            }
        }
    }

    /**
     * Lets outside code sync a selection without firing onObjectDetectedClick. An unknown id is
     * ignored, and the view redraws only when the state changes.
     */
    fun setObjectSelected(objectId: String, selected: Boolean) {
        listObjDetected.find { it.id == objectId }?.let {
            if (it.isSelected != selected) {
                it.isSelected = selected
                invalidate()
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_MASK strips the pointer-index bits, so multi-touch actions reduce to their base
        // action.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Holding the compare icon shows the original until the finger is lifted
                if (compareIconBounds.contains(event.x, event.y)) {
                    skipNextTap = true;
                    setShowOrigin(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                handleTap(event)
                performClick()
            }

            MotionEvent.ACTION_CANCEL -> {
                if (skipNextTap) {
                    skipNextTap = false
                    setShowOrigin(false)
                }
            }
        }
        // Claims every event; without the ACTION_DOWN, the later ACTION_UP that drives taps would
        // not arrive.
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setBitmapOrigin(bmOrigin: Bitmap) {
        originBitmap = bmOrigin
        // A relayout is needed because onMeasure takes its size from the source bitmap.
        requestLayout()
        invalidate()
    }

    fun setBitmapRemoved(bmRemoved: Bitmap) {
        removedBitmap = bmRemoved
        requestLayout()
        invalidate()
    }

    fun setEnableCompare(enableCompare: Boolean) {
        this.enableCompare = enableCompare
        invalidate()
    }

    fun setEnableReport(enableReport: Boolean) {
        this.enableReport = enableReport
        invalidate()
    }

    /**
     * The items are copied into this view's own list, but the items themselves are shared, so
     * selection toggles here are visible to the caller's objects.
     */
    fun setListObjDetected(listObjDetected: ArrayList<PolygonLayerItem>) {
        this.listObjDetected.apply {
            clear()
            addAll(listObjDetected)
        }
        invalidate()
    }

    fun setShowOrigin(showOrigin: Boolean) {
        this.showOrigin = showOrigin
        invalidate()
    }
}
