/*
 * Produces bitmaps in four independent ways: scaling a bitmap to fit inside a box while keeping
 * its aspect ratio, center-cropping it to fill a box, stretching it to exact dimensions, and
 * loading a drawable resource as a bitmap. No function shares state or depends on another.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import com.bumptech.glide.Glide
import androidx.core.graphics.drawable.toBitmap
import androidx.appcompat.content.res.AppCompatResources as ImageResolver

object BitmapHelper {

    /**
     * Scale bitmap preserving aspect ratio.
     */
    fun scaleToFit(image: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap {
        var bitmap = image
        val w = targetWidth
        val h = targetHeight

        // A zero or negative target size returns the input bitmap unscaled.
        if (h > 0 && w > 0) {
            val ratioBitmap = bitmap.width.toFloat() / bitmap.height
            val ratioImageView = w / h

            val finalWidth: Float
            val finalHeight: Float
            // The side that limits the fit gets the target size. For example, a 400x200 bitmap
            // (ratio 2) in a 300x300 box (ratio 1) takes the else branch and becomes 300x150.
            if (ratioImageView > ratioBitmap) {
                finalWidth = h * ratioBitmap
                finalHeight = h
            } else {
                finalWidth = w
                finalHeight = w / ratioBitmap
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth.toInt(), finalHeight.toInt(), true)
        }
        return bitmap
    }

    /**
     * Center-crop a bitmap to fill target dimensions exactly.
     */
    fun centerCrop(source: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap {
        // The larger scale makes both sides cover the target. For example, a 200x100 source into
        // 100x100 uses scale 1, so left is -50 and the overflow falls outside the canvas.
        val scale = maxOf(targetWidth / source.width, targetHeight / source.height)
        val scaledW = source.width * scale
        val scaledH = source.height * scale
        val left = (targetWidth - scaledW) / 2f
        val top = (targetHeight - scaledH) / 2f
        val dst = RectF(left, top, left + scaledW, top + scaledH)
        val output = Bitmap.createBitmap(targetWidth.toInt(), targetHeight.toInt(), source.config!!)
        Canvas(output).drawBitmap(source, null, dst, null)
        return output
    }

    /**
     * Load a [Bitmap] from a drawable resource through Glide, falling back to
     * rendering the drawable itself when loading fails.
     */
    fun loadBitmap(context: Context, resId: Int, size: Size = Size(Int.MIN_VALUE, Int.MIN_VALUE)): Bitmap? {
        // The get() call blocks until Glide finishes. The default size asks Glide for the original
        // size. Any exception falls back to rendering the drawable, and null is returned when no
        // drawable exists.
        return try {
            Glide.with(context)
                .asBitmap()
                .load(resId)
                .submit(size.width, size.height)
                .get()
        } catch (e: Exception) {
            (ImageResolver.getDrawable(context, resId) ?: return null).toBitmap()
        }
    }

    /**
     * Resize a bitmap using [Matrix] scaling.
     */
    fun resize(bitmap: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap {
        // A bitmap without a config is copied as ARGB_8888.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        val resized = bitmap.copy(config, false)
        // A zero or negative target returns the original bitmap, not the copy.
        return if (targetWidth > 0 && targetHeight > 0) {
            // The two axes scale independently, so the aspect ratio can change. For example,
            // 200x100 to 100x100 gives scales 0.5 and 1.0.
            val scaleWidth = targetWidth / resized.width
            val scaleHeight = targetHeight / resized.height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            Bitmap.createBitmap(resized, 0, 0, resized.width, resized.height, matrix, true)
        } else bitmap
    }
}
