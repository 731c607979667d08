/*
 * Clips the image view's drawing to a rounded rectangle that follows where the drawable actually
 * appears, not the view's full bounds. The radius is read once from layout attributes when the
 * view is built. Each draw rebuilds the clip path from the drawable bounds, the image matrix and
 * the padding, and then the superclass draws inside it.
 */
package com.elrino.artimindchatbox.classes.main.ui

import resources.RoundedCornerAttrs
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedCornerImageView(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatImageView(context, attributeSet) {

    private val path = Path()
    private val drawableRect = RectF()
    private var cornerRadius = 0f
    private val radii: FloatArray

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, RoundedCornerAttrs.styleable)
        // If the attribute is absent, the current value 0f is kept, which gives square corners.
        cornerRadius = typedArray.getDimension(RoundedCornerAttrs.cornerRadius, cornerRadius)
        // Path.addRoundRect takes an x and y radius for each of the four corners, so it needs
        // eight values. Making them all equal gives uniform circular corners.
        radii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        typedArray.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        path.reset()
        // With no drawable the path stays empty, so the clip leaves nothing of onDraw's output
        // visible.
        if (drawable != null) {
            val rect = drawable.bounds
            drawableRect.set(rect)
            // Applies the scale-type transform, so with centerInside, for example, the clip
            // follows the shown image rather than the empty margins around it.
            imageMatrix.mapRect(drawableRect)
            drawableRect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            path.addRoundRect(
                drawableRect,
                radii,
                Path.Direction.CW
            )
        }
        path.close()
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
