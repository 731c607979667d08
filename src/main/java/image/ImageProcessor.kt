/*
 * Prepares a result image for the gallery. On the IO dispatcher it decodes the file, caps its
 * longer side, draws the watermark if asked, writes a PNG to the cache directory and hands that
 * file to ImageSaver. onComplete then gets a success flag and the saved Uri, back in the caller's
 * coroutine context.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.ContextCompat
import app.ads5.BitmapUtils
import gallery.ImageSaver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Prepares a result image for the gallery: capped in size, watermarked for unpaid users, then saved. */
object ImageProcessor {
    suspend fun process(
        context: Context,
        inputPath: String,
        maxSize: Int,
        useWatermark: Boolean,
        watermarkRes: Int,
        onComplete: (Boolean, Uri?) -> Unit,
        isPngFirst: Boolean
    ) {
        val uri = withContext(Dispatchers.IO) {
            // An undecodable path makes the whole block yield null, so onComplete gets false and
            // null.
            val source = BitmapUtils.decodeFile(inputPath) ?: return@withContext null
            // The scale never exceeds 1, so small images keep their size. For example, 4000x3000
            // with maxSize 2048 gives 0.512 and 2048x1536, and coerceAtLeast keeps each side at
            // least one pixel.
            val scale = minOf(1f, maxSize.toFloat() / maxOf(source.width, source.height))
            // The mutable ARGB_8888 copy is what lets the Canvas below draw the mark onto it.
            val bitmap = Bitmap.createScaledBitmap(
                source, (source.width * scale).toInt().coerceAtLeast(1),
                (source.height * scale).toInt().coerceAtLeast(1), true
            ).copy(Bitmap.Config.ARGB_8888, true)
            if (useWatermark) {
                // The mark takes a quarter of the width in the bottom-right corner.
                ContextCompat.getDrawable(context, watermarkRes)?.let { mark ->
                    val w = bitmap.width / 4
                    // The height keeps the mark's aspect ratio. For a 1024-wide image w is 256,
                    // and a 300x100 mark gets 256*100/300 = 85; a mark without intrinsic width
                    // gets w/3.
                    val h = if (mark.intrinsicWidth > 0) w * mark.intrinsicHeight / mark.intrinsicWidth else w / 3
                    mark.setBounds(bitmap.width - w, bitmap.height - h, bitmap.width, bitmap.height)
                    mark.draw(Canvas(bitmap))
                }
            }
            // Each call writes a new cache file named by the current time.
            val file = File(context.cacheDir, "result_${System.currentTimeMillis()}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            ImageSaver().saveImage(context, file.path, true)
        }
        // Success means only that ImageSaver returned a non-null Uri.
        onComplete(uri != null, uri)
    }
}
