/*
 * Clips the image view's content to a rounded rectangle fitted to where the drawable is drawn,
 * using one radius read from a styled attribute at construction.
 */
package com.elrino.beauty_full.common.fitting.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.beauty2.StyleableRes

class RoundedCornerImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    private val cornerRadii: FloatArray
    private val clipPath = Path()
    private val imageRect = RectF()
    private var cornerRadius: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.RoundedCornerImageView)
        cornerRadius =
            typedArray.getDimension(StyleableRes.cornerRadius, cornerRadius)
        // There are four corners, each with an x and a y radius, all equal here; the default 0
        // gives square corners.
        cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        val drawable = drawable
        if (drawable != null) {
            val bounds = drawable.bounds
            imageRect.set(bounds)
            // Mapping by imageMatrix and then shifting by the padding gives the drawable's
            // on-screen area, so the corners round the image and not the whole view.
            imageMatrix.mapRect(imageRect)
            imageRect.offset(paddingLeft.toFloat(), paddingTop.toFloat())

            clipPath.addRoundRect(imageRect, cornerRadii, Path.Direction.CW)

        }
        clipPath.close()
        // With no drawable the path stays empty, so the clip removes everything super.onDraw would
        // draw.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
