/*
 * Image view that clips its drawing to a rounded rectangle placed exactly where the drawable
 * appears on screen. The corner radius is read once from XML attributes in init, and each onDraw
 * rebuilds the clip path from the drawable's current bounds, image matrix and padding.
 */
package com.elrino.beauty_full.common.beautify.core.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.beauty2.StyleableRes

class BeautifyRoundedCornerImageView(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatImageView(context, attributeSet) {

    private val path = Path()
    private val drawableRect = RectF()
    /**
     * Stays 0 when the attribute is absent, giving square corners.
     */
    private var cornerRadius: Float = 0f

    init {
        val styledAttrs = context.obtainStyledAttributes(
            attributeSet, StyleableRes.RoundedCornerImageView,
        )
        cornerRadius = styledAttrs.getDimension(
            StyleableRes.RoundedCornerImageView_cornerRadius, cornerRadius
        )
        // Recycled right after reading, since the typed array is not used again.
        styledAttrs.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The path object is reused across draws, so it is cleared first; otherwise each frame
        // would add another rectangle.
        path.reset()
        // Clip to the drawable's on-screen bounds with rounded corners
        drawable?.let {
            val mDrawableRect = drawableRect.apply {
                set(drawable.bounds)
                // Maps the bounds through the scale and translation of the image matrix. For
                // example, bounds 0,0,100,100 under a 2x scale become 0,0,200,200.
                imageMatrix.mapRect(this)
                // The matrix works in content coordinates, so padding is added: with paddingLeft 8
                // and paddingTop 4, 0,0,200,200 becomes 8,4,208,204.
                offset(paddingLeft.toFloat(), paddingTop.toFloat())
            }
            path.addRoundRect(mDrawableRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        path.close()
        // With no drawable the path stays empty, so the clip leaves nothing to draw.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
