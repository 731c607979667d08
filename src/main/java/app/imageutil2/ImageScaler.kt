/*
 * Stretches a bitmap to a target width and height, with each axis scaled on its own. A
 * non-positive target returns the input bitmap unchanged.
 */
package app.imageutil2

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageScaler {

    fun scaleBitmap(bitmap: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap {
        val newBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
        val w = newBitmap.width.toFloat()
        val h = newBitmap.height.toFloat()
        if ((targetWidth > 0) && (targetHeight > 0)) {
            // Example: a 400×200 bitmap with a 100×100 target gives ratios 0.25 and 0.5, so the
            // aspect ratio changes.
            val ratioWidth = targetWidth / w
            val ratioHeight = targetHeight / h
            val matrix = Matrix()
            matrix.postScale(ratioWidth, ratioHeight)
            return Bitmap.createBitmap(newBitmap, 0, 0, w.toInt(), h.toInt(), matrix, true)
        }
        return bitmap
    }
}
