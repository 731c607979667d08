package app.ads5

import android.graphics.Bitmap
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapExporter {
    /**
     * Save a bitmap as a PNG file in external storage so that it can be shared
     */
    fun saveToSharedFile(image: Bitmap): File {
        // The whole image is encoded in memory first; PNG is lossless, so the quality of 100 has
        // no effect.
        val stream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, stream)
        // Fixed name, so each call overwrites the previous shared image. On a write failure the
        // file is deleted, so it is returned absent.
        val file = File(Environment.getExternalStorageDirectory().toString() + File.separator + "image_share.png")

        try {
            file.createNewFile()
            FileOutputStream(file).use { it.write(stream.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
        }
        return file
    }
}
