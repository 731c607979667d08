/*
 * Bitmap helpers: they decode an image from a file path or a content URI and scale a bitmap by one
 * factor on both axes; decode failures give null instead of throwing, except that closing the file
 * stream can throw IOException.
 */
package app.ads5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

object BitmapUtils {
    private val TAG: String = "BitmapUtils"

    /**
     * Decode the file at the given path into a bitmap
     */
    @Throws(IOException::class)
    fun decodeFile(filePath: String): Bitmap? {
        var b: Bitmap? = null
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(filePath)
            // decodeStream returns null for data it cannot decode, and that null is returned as
            // is.
            b = BitmapFactory.decodeStream(fis)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fis != null) {
                fis.close()
            }
        }
        return b
    }

    /**
     * Decode the content at the given uri into a bitmap, or null if it can't be read
     */
    fun decodeUri(imageUri: Uri?, context: Context): Bitmap? {
        if (imageUri == null) {
            return null
        }

        return try {
            // A null stream from the resolver also gives null; use closes the stream after
            // decoding.
            context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun scaleBitmap(origin: Bitmap, scaleValue: Float): Bitmap {
        // The copy is immutable; createBitmap then scales it with filtering, so a factor of 0.5
        // turns 200x100 into 100x50.
        val newBitmap = origin.copy(origin.config, false)
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        matrix.setScale(scaleValue, scaleValue)
        return Bitmap.createBitmap(newBitmap, 0, 0, width, height, matrix, true)
    }
}
