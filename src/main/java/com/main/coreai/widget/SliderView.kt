package com.main.coreai.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A before/after preview for the tools tab and the intro screens: the second image fills the view and the first is
 * shown left of a divider that the caller's animation slides across.
 */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var first: Bitmap? = null
    private var second: Bitmap? = null
    private var split = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val dividerPaint = Paint().apply { color = Color.WHITE; strokeWidth = 4f }
    private val dst = RectF()

    /** The first image shows left of the divider, the second right of it; either may be null (not yet loaded). */
    fun setBitmaps(first: Bitmap?, second: Bitmap?) {
        this.first = first
        this.second = second
        invalidate()
    }

    /** Moves the divider to [fraction] (0 to 1) of the width; [raw] is the same position in the animator's 0 to 100. */
    fun updateForSlide(fraction: Float, raw: Float) {
        split = fraction.coerceIn(0f, 1f)
        invalidate()
    }

    /** Puts the divider back at the left edge, so the second image shows whole. */
    fun reset() {
        split = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dst.set(0f, 0f, width.toFloat(), height.toFloat())
        second?.let { canvas.drawBitmap(it, null, dst, paint) }
        val x = width * split
        first?.let {
            canvas.save()
            canvas.clipRect(Rect(0, 0, x.toInt(), height))
            canvas.drawBitmap(it, null, dst, paint)
            canvas.restore()
        }
        if (split > 0f && split < 1f) canvas.drawLine(x, 0f, x, height.toFloat(), dividerPaint)
    }
}
