package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide

object BitmapUtils {

    private val TAG = "BitmapUtils"

    /**
     * Loads a Bitmap from a drawable resource.
     * Uses Glide for synchronous loading if possible, falls back to converting the drawable.
     */
    fun loadBitmap(context: Context, resId: Int): Bitmap? {
        // Any exception falls through to the drawable path. This includes Glide rejecting a
        // blocking get() on the main thread.
        return try {
            Glide.with(context).asBitmap().load(resId).submit().get()
        } catch (e: Exception) {
            val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)
            // Gives null when the drawable lookup returns null.
            drawable?.toBitmap()
        }
    }

    /**
     * Scales a Bitmap to a new size using Matrix transformations.
     */
    fun scaleBitmap(bitmap: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
        // The copy is immutable and uses ARGB_8888 when the source has no config. If the copy
        // fails, the original is returned unscaled.
        val mutableBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false) ?: return bitmap
        // Zero, negative or NaN targets return the input unchanged.
        if (!(newWidth > 0 && newHeight > 0)) return bitmap

        val width = mutableBitmap.width.toFloat()
        val height = mutableBitmap.height.toFloat()

        val scaleWidth = newWidth / width
        val scaleHeight = newHeight / height

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        // Scale factors are per axis, so aspect ratio is not kept. For example, 200x100 to 100x100
        // gives scales 0.5 and 1.0.
        return Bitmap.createBitmap(mutableBitmap, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }
}
