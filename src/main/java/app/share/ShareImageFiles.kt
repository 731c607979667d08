/*
 * Writes a bitmap as a JPEG at quality 100 to one fixed file in the app cache, so that it can be
 * shared by URI. Each call overwrites the same file, and on an I/O error it prints the stack trace
 * and still returns the file.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.koin.core.context.GlobalContext

object ShareImageFiles {
    fun saveBitmapToCache(image: Bitmap): File {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // The Context is taken from the global Koin container, so Koin must be started before this
        // runs.
        val f = File(
            GlobalContext.get().get<Context>().cacheDir.absolutePath +
                File.separator + "image_share.jpeg",
        )
        try {
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.use { it.write(bytes.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return f
    }
}
