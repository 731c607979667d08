package app.ui2

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/**
 * Loads the enhance screen's photo. loadInto blocks while Glide decodes, so it runs off the main thread.
 */
object ImageLoader {

    fun loadInto(context: Context, path: String, onSuccess: (Bitmap) -> Unit, onError: (Throwable) -> Unit) {
        val bitmap = try {
            Glide.with(context.applicationContext).asBitmap().load(path).submit().get()
        } catch (e: Exception) {
            onError(e)
            return
        }
        onSuccess(bitmap)
    }

    fun scaleBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width.toInt(), height.toInt(), true)
}
