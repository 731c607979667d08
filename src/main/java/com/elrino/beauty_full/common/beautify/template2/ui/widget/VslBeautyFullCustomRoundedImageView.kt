/*
 * Draws an image clipped to a rounded rectangle, with an optional stroked border on top. The four
 * corner radii come from XML attributes or from setCornerRadii. The constructor reads the radii
 * and sets up the border paint. Every onDraw rebuilds the clip path from the current size and the
 * radii array, lets the image draw inside it, then strokes the border when showBorder is on.
 */
package com.elrino.beauty_full.common.beautify.template2.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.beauty2.ColorIds
import app.beauty2.StyleableRes

class VslBeautyFullCustomRoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private val path = Path()
    private val rect = RectF()
    /**
     * Holds an x and a y radius for each corner in the order Path.addRoundRect takes: top-left,
     * top-right, bottom-right, bottom-left, so every corner is circular.
     */
    private val cornerRadii = FloatArray(8)

    private val borderPaint = Paint()
    private var borderWidth = 5f
    private var borderRadius = 30f
    private var showBorder = false

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.roundedImageView)
            val defaultRadius = typedArray.getDimension(StyleableRes.roundedImageViewCornerRadius, 0f)
            // Each corner falls back to the shared radius, which itself defaults to 0. For
            // example, cornerRadius 16 with topLeftRadius 4 gives corners 4, 16, 16, 16, and no
            // attributes at all gives square corners.
            val topLeft = typedArray.getDimension(StyleableRes.roundedImageViewTopLeftRadius, defaultRadius)
            val topRight = typedArray.getDimension(StyleableRes.roundedImageViewTopRightRadius, defaultRadius)
            val bottomRight = typedArray.getDimension(StyleableRes.roundedImageViewBottomRightRadius, defaultRadius)
            val bottomLeft = typedArray.getDimension(StyleableRes.roundedImageViewBottomLeftRadius, defaultRadius)
            setCornerRadii(topLeft, topRight, bottomRight, bottomLeft)
            typedArray.recycle()
        }

        borderPaint.color = ContextCompat.getColor(context, ColorIds.borderColor)
        borderPaint.style = Paint.Style.STROKE
        // The stroke width comes only from borderWidth, 5 px, and no attribute changes it.
        borderPaint.strokeWidth = borderWidth
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // The border stroke later uses this top-left value for every corner, whatever the other
        // three are.
        this.borderRadius = topLeft
        cornerRadii[0] = topLeft
        cornerRadii[1] = topLeft
        cornerRadii[2] = topRight
        cornerRadii[3] = topRight
        cornerRadii[4] = bottomRight
        cornerRadii[5] = bottomRight
        cornerRadii[6] = bottomLeft
        cornerRadii[7] = bottomLeft
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The shape is rebuilt on each draw from the full view bounds, ignoring padding, so size
        // changes are picked up without extra hooks.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        // Clip the image to the rounded shape before drawing it
        canvas.clipPath(path)
        super.onDraw(canvas)
        if (showBorder) {
            // The stroke is centred on the rect edge, so only its inner half, 2.5 px at the
            // default width, lies inside the clip and shows.
            canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint)
        }
    }

    fun setShowBorder(showBorder: Boolean) {
        this.showBorder = showBorder
        invalidate()
    }
}
