/*
 * Text button with a first and a second look, each with its own text, text color, background fill,
 * padding and corner radius, all read once from styled attributes in init. setFirstState chooses
 * which set applies: it sets the text, color and padding directly, then asks for layout and a
 * redraw. onDraw paints a rounded rectangle in the current state's background color before the
 * normal text drawing, so the background always follows the state.
 */
package com.elrino.firstopen.vsltemplate4

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import res.AppColors
import res.NextButtonStyleable
import res.StringResIds

class VslOnboardingNextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Reused on every draw; onDraw only changes its color to match the current state.
     */
    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * Starts true and is forced to true again at the end of init, so a new button always shows the
     * first look.
     */
    private var firstState: Boolean = true

    private var firstText: String = ""
    private var firstTextColor: Int = 0
    private var firstBackgroundColor: Int = 0
    private var firstVerticalPadding: Int = 0
    private var firstHorizontalPadding: Int = 0
    private var firstCornerRadius: Float = 0f

    private var secondText: String = ""
    private var secondTextColor: Int = 0
    private var secondBackgroundColor: Int = 0
    private var secondVerticalPadding: Int = 0
    private var secondHorizontalPadding: Int = 0
    private var secondCornerRadius: Float = 0f

    init {
        // Passes 0 for the default style attribute and resource, so values come only from the XML
        // attributes and the theme; each missing attribute falls back to a resource or a dp
        // default.
        val ta = context.theme.obtainStyledAttributes(
            attrs, NextButtonStyleable.attributes, 0, 0
        )
        try {
            // A missing text attribute falls back to the string resource, so neither text field is
            // ever null.
            firstText = ta.getString(NextButtonStyleable.firstText)
                ?: context.getString(StringResIds.firstText)
            firstTextColor = ta.getColor(
                NextButtonStyleable.firstTextColor,
                ta.resources.getColor(AppColors.firstTextColor, null)
            )
            // Defaults to transparent, so the first state draws no visible fill unless a color is
            // set; the second state falls back to a color resource instead.
            firstBackgroundColor = ta.getColor(
                NextButtonStyleable.firstBackgroundColor,
                Color.TRANSPARENT
            )
            // Padding defaults are converted from dp at the current density: 8 dp and 12 dp give
            // 16 and 24 px at density 2.0.
            firstVerticalPadding = ta.getDimensionPixelSize(
                NextButtonStyleable.firstVerticalPadding,
                dpToPx(8)
            )
            firstHorizontalPadding = ta.getDimensionPixelSize(
                NextButtonStyleable.firstHorizontalPadding,
                dpToPx(12)
            )
            // getDimension keeps fractional pixels for XML values, but the 20 dp default goes
            // through dpToPx first and is truncated, e.g. 20 × 1.5 = 30 px.
            firstCornerRadius = ta.getDimension(
                NextButtonStyleable.firstCornerRadius,
                dpToPx(20).toFloat()
            )


            secondText = ta.getString(NextButtonStyleable.secondText)
                ?: context.getString(StringResIds.secondText)
            secondTextColor = ta.getColor(
                NextButtonStyleable.secondTextColor,
                ta.resources.getColor(AppColors.secondTextColor, null)
            )
            secondBackgroundColor = ta.getColor(
                NextButtonStyleable.secondBackgroundColor,
                ta.resources.getColor(AppColors.secondBackground, null)
            )
            secondVerticalPadding = ta.getDimensionPixelSize(
                NextButtonStyleable.secondVerticalPadding,
                dpToPx(8)
            )
            secondHorizontalPadding = ta.getDimensionPixelSize(
                NextButtonStyleable.secondHorizontalPadding,
                dpToPx(12)
            )
            secondCornerRadius = ta.getDimension(
                NextButtonStyleable.secondCornerRadius,
                dpToPx(20).toFloat()
            )
        } finally {
            // Runs in finally, so the TypedArray is recycled even if a lookup throws.
            ta.recycle()
        }

        // Any android:text or padding given in XML is overwritten here by the first state's
        // values.
        setFirstState(true)
    }

    /**
     * Truncates toward zero: 8 dp at density 1.33 is 10.64 and becomes 10 px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    override fun onDraw(canvas: Canvas) {
        // The fill covers the whole view and is painted before super.onDraw, so the text ends up
        // on top of it.
        backgroundPaint.color = if (firstState) firstBackgroundColor else secondBackgroundColor
        val radius =
            if (firstState) firstCornerRadius else secondCornerRadius
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            radius,
            radius,
            backgroundPaint
        )
        super.onDraw(canvas)
    }

    /**
     * A state change alters the text and padding, which can change the measured size, hence
     * requestLayout; invalidate repaints the color and radius that onDraw reads.
     */
    fun setFirstState(firstState: Boolean) {
        this.firstState = firstState
        text = if (firstState) firstText else secondText
        setTextColor(if (firstState) firstTextColor else secondTextColor)
        if (firstState) {
            setPadding(
                firstHorizontalPadding,
                firstVerticalPadding,
                firstHorizontalPadding,
                firstVerticalPadding
            )
        } else {
            setPadding(
                secondHorizontalPadding,
                secondVerticalPadding,
                secondHorizontalPadding,
                secondVerticalPadding
            )
        }
        requestLayout()
        invalidate()
    }

    /**
     * Returns the state last passed to setFirstState, which stays true until it is called with
     * false.
     */
    fun getFirstState(): Boolean = firstState
}
