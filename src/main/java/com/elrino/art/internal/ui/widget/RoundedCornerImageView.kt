package com.elrino.art.internal.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import resources.RoundedCornerStyleables

/**
 * A custom ImageView that clips its drawable to rounded corners sharing a single radius.
 **/
class RoundedCornerImageView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {
    private val clipPath = Path()
    private val imageBounds = RectF()
    private var cornerRadius = 0f
    /**
     * Holds eight values, an x and y radius for each of the four corners. They start at 0 because
     * the attribute is only read in init.
     */
    private val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, RoundedCornerStyleables.attrs)
        cornerRadius = typedArray.getDimension(RoundedCornerStyleables.cornerRadius, cornerRadius)
        // Refilled here because the array was built before the attribute value was known.
        cornerRadii[0] = cornerRadius
        cornerRadii[1] = cornerRadius
        cornerRadii[2] = cornerRadius
        cornerRadii[3] = cornerRadius
        cornerRadii[4] = cornerRadius
        cornerRadii[5] = cornerRadius
        cornerRadii[6] = cornerRadius
        cornerRadii[7] = cornerRadius
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()

        drawable?.let {
            val bounds = it.bounds
            imageBounds.set(bounds)
            // Maps the bounds through the image matrix so the clip follows the scaled image rather
            // than the whole view.
            imageMatrix.mapRect(imageBounds)
            imageBounds.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            // Create a path with the current corner radii and use it for clipping
            clipPath.addRoundRect(imageBounds, cornerRadii, Path.Direction.CW)
        }
        // With no drawable the path stays empty, so the clip hides everything super draws.
        clipPath.close()

        // Apply the clipping path to the canvas before drawing
        canvas.clipPath(clipPath)

        super.onDraw(canvas)
    }
}
