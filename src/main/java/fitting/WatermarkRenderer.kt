/*
 * Stamps a rounded label reading Fitting at the bottom centre of a bitmap, drawing on a mutable
 * copy so the input bitmap is left unchanged. It also loads remote images into bitmaps with Glide.
 * Both functions switch to the IO dispatcher and must be called from a coroutine.
 */
package fitting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat
import app.beauty2.ColorIds
import app.beauty2.FontIds
import app.dimens.DimensionRes
import app.fonts.FontLoader
import app.text.TextDimens
import com.bumptech.glide.Glide
import fitting.FittingFlowListener
import fitting.sdk.FittingSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WatermarkRenderer {

    private val loadWatermarkJob: FittingFlowListener? by lazy {
        FittingSdk.fittingListener
    }

    private fun cancelWatermark() = loadWatermarkJob

    suspend fun applyWatermark(context: Context, bitmap: Bitmap): Bitmap {
        return withContext(Dispatchers.IO) {
            cancelWatermark()

            val textBounds = Rect()
            val textCornerRadius = context.resources.getDimension(DimensionRes.watermarkCornerRadius)

            val rect = RectF()
            rect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

            val rectFPaint = Paint()

            with(rectFPaint) {
                isAntiAlias = true
                color = ContextCompat.getColor(context, ColorIds.watermarkBackground)
            }

            val textPaint = Paint()

            with(textPaint) {
                isAntiAlias = true
                measureText("Fitting")
                style = Paint.Style.FILL
                color = ContextCompat.getColor(context, ColorIds.watermarkText)
                textSize = context.resources.getDimension(TextDimens.watermarkTextSize)
                typeface = FontLoader.getFont(context, FontIds.watermarkFont)
                getTextBounds("Fitting", 0, "Fitting".length, textBounds)
            }

            val textBounds2 = Rect()
            // The height of F alone, which has no descender, is used to place the baseline, so the
            // word's capital height sits in the middle of the label.
            textPaint.getTextBounds("F", 0, "F".length, textBounds2)
            val textHeight = textBounds2.height()

            // Padding is 4% of the bitmap width. For a 1000 px wide image it is 40 px on each side
            // of the text, and 0.8 × 2 × 40 = 64 px is added to the label's height.
            val rectangleMargin = 0.08f * bitmap.width * 0.5f
            val textMargin = context.resources.getDimensionPixelSize(DimensionRes.watermarkMargin)

            // draw the rectangle
            val rectF = RectF()
            // The label is centred horizontally, and its bottom edge sits textMargin above the
            // bitmap's bottom edge.
            rectF.set(
                rect.right / 2 - textBounds.width() / 2f - rectangleMargin,
                rect.bottom - textBounds.height() - textMargin - 0.8F * rectangleMargin * 2,
                rect.right / 2 + textBounds.width() / 2f + rectangleMargin,
                rect.bottom - textMargin
            )
            // Drawing needs a mutable ARGB_8888 copy, because the given bitmap may be immutable.
            val image = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(image)

            canvas.drawRoundRect(
                rectF,
                textCornerRadius,
                textCornerRadius,
                rectFPaint
            )

            // draw the text
            canvas.drawText(
                "Fitting",
                rectF.centerX() - textBounds.width() / 2.0f,
                rectF.centerY() + textHeight / 2.0f,
                textPaint
            )

            image
        }
    }

    /**
     * Blocks on Glide's future, which is why it runs on the IO dispatcher. Passing one value to
     * override requests sampleSize in both dimensions, and a failed load throws from get.
     */
    suspend fun loadImageAsync(context: Context, watermarkUrl: String, sampleSize: Int): Bitmap =
        withContext(Dispatchers.IO) {
            Glide.with(context).asBitmap().load(watermarkUrl).override(sampleSize).submit().get()
        }
}
