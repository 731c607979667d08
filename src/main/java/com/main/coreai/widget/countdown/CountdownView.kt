/*
 * Draws a minutes:seconds countdown as four rounded digit boxes, two per side, with a two-dot
 * colon between the pairs and a text label under each pair. The constructor sets up every Paint
 * and measures the placeholder digit and both labels once. onMeasure fixes the view size from the
 * screen width, onLayout places the four boxes inside that size, and onDraw paints them from the
 * stored minute and second strings. setMinute and setSecond replace those strings and call
 * invalidate so the next draw shows them.
 */
package com.main.coreai.widget.countdown

import app.font.FontLoader
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import res.ColorIds
import res.FontIds
import res.StringRes
import res.StyleableIds

class CountdownView : View {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableIds.CountdownStyle
        )

        // Only the label size comes from XML; without the attribute it falls back to 11 times the
        // system display density.
        labelTextSize = a.getDimension(
            StyleableIds.CountdownStyle_labelTextSize, 11F * Resources.getSystem().displayMetrics.density
        )
        a.recycle()

        digitPaint.isAntiAlias = true
        digitPaint.color = Color.WHITE
        digitPaint.textSize = DIGIT_TEXT_SIZE * Resources.getSystem().displayMetrics.density
        digitPaint.typeface = FontLoader.loadFont(context, FontIds.font_regular)
        // The placeholder digit is measured once and its bounds center every digit, so each
        // character is placed as if it were that digit.
        digitPaint.getTextBounds(PLACE_HOLDER, 0, 1, digitBounds)

        minuteLabelPaint.isAntiAlias = true
        minuteLabelPaint.color = Color.parseColor("#A3A3A3")
        minuteLabelPaint.textSize = labelTextSize
        minuteLabelPaint.typeface = FontLoader.loadFont(context, FontIds.font_regular)

        minuteLabelPaint.getTextBounds(minuteString, 0, minuteString.length, minuteLabelBounds)

        secondLabelPaint.isAntiAlias = true
        secondLabelPaint.color = Color.parseColor("#A3A3A3")
        secondLabelPaint.textSize = labelTextSize
        secondLabelPaint.typeface = FontLoader.loadFont(context, FontIds.font_regular)

        secondLabelPaint.getTextBounds(secondString, 0, secondString.length, secondLabelBounds)

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 2F
        // The gradient runs along x from 0 to DIGIT_SIZE in canvas coordinates, and MIRROR tiling
        // repeats it back and forth, so boxes past the first DIGIT_SIZE pixels get mirrored
        // stretches rather than their own start-to-end sweep.
        strokePaint.shader = LinearGradient(
            0f, 0f, DIGIT_SIZE.toFloat(), 0f,
            context.getColor(ColorIds.gradientStart),
            context.getColor(ColorIds.gradientEnd),
            Shader.TileMode.MIRROR
        )

        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor("#1A70FEB0")

        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        dotPaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Each pair's first box shows the first character and its second box the last, so both
        // strings must be non-empty; a one-character value such as "5" shows "5" in both boxes.
        drawDigitBox(canvas, minuteHDigitRect, minuteText.substring(0, 1))
        drawDigitBox(canvas, minuteVDigitRect, minuteText.substring(minuteText.length - 1, minuteText.length))
        drawDigitBox(canvas, secondHDigitRect, secondText.substring(0, 1))
        drawDigitBox(canvas, secondVDigitRect, secondText.substring(secondText.length - 1, secondText.length))

        canvas.drawCircle(width / 2F, DIGIT_SIZE / 2F - 10F, 4F, dotPaint)
        canvas.drawCircle(width / 2F, DIGIT_SIZE / 2F + 10F, 4F, dotPaint)

        // x centers the label on minuteHDigitRect.right + 10, the left edge of the pair's second
        // box; the baseline sits 20 px plus the label height below the boxes.
        canvas.drawText(
            minuteString,
            minuteHDigitRect.right + 10F - minuteLabelBounds.width() / 2F,
            minuteHDigitRect.bottom + minuteLabelBounds.height() + 20F,
            minuteLabelPaint
        )

        canvas.drawText(
            secondString,
            secondHDigitRect.right + 10F - secondLabelBounds.width() / 2F,
            secondHDigitRect.bottom + secondLabelBounds.height() + 20F,
            secondLabelPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The parent's measure specs are overridden: width is 60% of the screen width and height
        // 34% of that, so a 1080 px screen gives 648 x 220.
        setMeasuredDimension(
            (SCREEN_WIDTH * WIDTH_RATE).toInt(),
            (SCREEN_WIDTH * WIDTH_RATE * HEIGHT_RATE).toInt()
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Boxes are DIGIT_SIZE squares with a 10 px gap; with a 1080 px screen and a 648 px view,
        // DIGIT_SIZE is 140.4, the minutes span 0–140.4 and 150.4–290.8, and the seconds are
        // right-aligned at 357.2–497.6 and 507.6–648.
        minuteHDigitRect.left = 0F
        minuteHDigitRect.top = 0F
        minuteHDigitRect.right = DIGIT_SIZE.toFloat()
        minuteHDigitRect.bottom = DIGIT_SIZE.toFloat()

        minuteVDigitRect.left = minuteHDigitRect.right + 10F
        minuteVDigitRect.top = 0F
        minuteVDigitRect.right = DIGIT_SIZE * 2F + 10F
        minuteVDigitRect.bottom = DIGIT_SIZE.toFloat()

        secondVDigitRect.left = (right - left).toFloat() - DIGIT_SIZE
        secondVDigitRect.top = 0F
        secondVDigitRect.right = (right - left).toFloat()
        secondVDigitRect.bottom = DIGIT_SIZE.toFloat()

        secondHDigitRect.left = (right - left).toFloat() - DIGIT_SIZE * 2F - 10F
        secondHDigitRect.top = 0F
        secondHDigitRect.right = (right - left).toFloat() - DIGIT_SIZE - 10F
        secondHDigitRect.bottom = DIGIT_SIZE.toFloat()

        // Half of the 2 px stroke lies outside each rect, so every box moves 1 px down and 1 px
        // away from its nearer side edge to keep the outline inside the view.
        minuteHDigitRect.offset(1F, 1F)
        minuteVDigitRect.offset(1F, 1F)
        secondHDigitRect.offset(-1F, 1F)
        secondVDigitRect.offset(-1F, 1F)
    }

    fun setMinute(minute: String) {
        minuteText = minute
        invalidate()
    }

    fun setSecond(second: String) {
        secondText = second
        invalidate()
    }

    /**
     * Fill and outline share a 10 px corner radius; the digit's baseline sits half the placeholder
     * height below the box center.
     */
    private fun drawDigitBox(canvas: Canvas, boxRect: RectF, text: String) {
        canvas.drawRoundRect(boxRect, 10F, 10F, fillPaint)
        canvas.drawRoundRect(boxRect, 10F, 10F, strokePaint)
        canvas.drawText(
            text,
            boxRect.left + boxRect.width() / 2F - digitBounds.width() / 2F,
            boxRect.top + boxRect.height() / 2F + digitBounds.height() / 2F,
            digitPaint
        )
    }

    private var minuteHDigitRect = RectF()
    private val minuteVDigitRect = RectF()
    private val secondHDigitRect = RectF()
    private val secondVDigitRect = RectF()

    private val digitPaint = TextPaint()
    private val minuteLabelPaint = TextPaint()
    private val secondLabelPaint = TextPaint()
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val dotPaint = Paint()
    private val digitBounds = Rect()

    private val minuteLabelBounds = Rect()
    private val secondLabelBounds = Rect()

    /**
     * These initializers run after the super constructor has set context and before the
     * constructor body, which measures these strings.
     */
    private val minuteString = context.getString(StringRes.label_minute)
    private val secondString = context.getString(StringRes.label_second)

    /**
     * The constructor replaces this value before any paint uses it.
     */
    private var labelTextSize = 11F
    private var minuteText = "00"
    private var secondText = "00"

    companion object {
        /**
         * Read once from the system display metrics when the companion is initialized; DIGIT_SIZE
         * is 13% of the same width, in pixels.
         */
        private val SCREEN_WIDTH = Resources.getSystem().displayMetrics.widthPixels
        private val DIGIT_SIZE = Resources.getSystem().displayMetrics.widthPixels * 0.13F
        private const val DIGIT_TEXT_SIZE = 24F
        private const val PLACE_HOLDER = "6"
        private const val WIDTH_RATE = 0.6F
        private const val HEIGHT_RATE = 0.34F
    }
}
