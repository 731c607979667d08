/*
 * Fetches a bitmap for the given model through Glide, blocking on the request's future, and
 * returns null after printing any exception.
 */
package app.flow

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

class BitmapLoader(
    private val context: Context,
    private val model: Any?
) {
    suspend fun load(): Bitmap? = try {
        Glide.with(context)
            .asBitmap()
            .load(model)
            .submit()
            .get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
