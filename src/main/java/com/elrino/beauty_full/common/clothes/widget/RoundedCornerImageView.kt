/*
 * Draws an image clipped to a rounded rectangle that follows where the drawable is actually shown.
 * The corner radius comes from the cornerRadius XML attribute, defaults to 0, and is fixed at
 * construction.
 */
package com.elrino.beauty_full.common.clothes.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.beauty2.StyleableRes

class RoundedCornerImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    private var cornerRadius = 0f
    private val cornerRadii: FloatArray

    private val clipPath = Path()
    private val drawableRect = RectF()

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, StyleableRes.RoundedCornerImageView)
        cornerRadius = attributes.getDimension(StyleableRes.RoundedCornerImageView_cornerRadius, cornerRadius)
        // Eight values are the x and y radius for each of the four corners, all equal here.
        cornerRadii =
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
            )

        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()

        if (drawable != null) {
            // recalculate rect each time
            val bounds = drawable.bounds
            drawableRect.set(bounds)
            // The image matrix applies the scale type, so the clip follows the scaled image rather
            // than the whole view; e.g. a fitCenter image with side bands gets corners only on the
            // image itself.
            imageMatrix.mapRect(drawableRect)
            // The matrix works in content coordinates, so padding must be added to reach view
            // coordinates.
            drawableRect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            clipPath.addRoundRect(drawableRect, cornerRadii, Path.Direction.CW)
        }

        // With no drawable the path stays empty, so the clip excludes the whole view.
        clipPath.close()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
