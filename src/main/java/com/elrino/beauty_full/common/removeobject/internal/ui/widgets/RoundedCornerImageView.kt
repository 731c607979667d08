/*
 * Clips the image to a rounded rectangle that follows where the drawable actually lands, with one
 * radius read from a styled attribute for all four corners. On each draw, it maps the drawable
 * bounds through the image matrix, shifts them by the padding, clips to that shape and then lets
 * the base class draw.
 */
package com.elrino.beauty_full.common.removeobject.internal.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.beauty2.StyleableRes

class RoundedCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val path = Path()
    private val bounds = RectF()
    private var cornerRadius = 0f
    private val radii: FloatArray

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        context.obtainStyledAttributes(attrs, StyleableRes.roundedCornerImageView).apply {
            cornerRadius = getDimension(StyleableRes.roundedCornerImageViewRadius, cornerRadius)
            val r = cornerRadius
            // The eight values are the x and y radius for each of the four corners; without the
            // attribute the radius stays 0, which gives square corners.
            radii = floatArrayOf(r, r, r, r, r, r, r, r)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val p = path.apply { reset() }
        if (drawable != null) {
            // Mapping through imageMatrix gives the drawable's scaled and cropped rectangle; the
            // padding offset is added because content is drawn inside the padding.
            bounds.set(drawable.bounds)
            imageMatrix.mapRect(bounds)
            bounds.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            p.addRoundRect(bounds, radii, Path.Direction.CW)
        }
        p.close()
        // With no drawable the path is empty, so this clip leaves nothing visible.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
