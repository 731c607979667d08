package app.util3

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object ImageSaver {

    private fun getCacheFolder(context: Context, folderName: String): File {
        val folder = File("${context.cacheDir}/$folderName")
        // A failed mkdirs is not checked here; opening the stream then throws and writePng returns
        // null.
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    private fun writePng(bitmap: Bitmap, file: File): File? {
        return try {
            FileOutputStream(file).use { stream ->
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Save a [Bitmap] as a PNG file in the app cache directory.
     *
     * @param context Android context.
     * @param bitmap Bitmap to persist.
     * @param folderName Name of the subfolder inside cacheDir.
     * @param fileName File name without extension (defaults to a random UUID).
     * @return The written [File], or null on failure.
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        folderName: String,
        fileName: String = ""
    ): File? {
        // An empty name yields a random UUID, so every call writes a new file; a given name
        // overwrites a file of the same name.
        val name = fileName.ifEmpty { UUID.randomUUID().toString() }
        val file = File(getCacheFolder(context, folderName), "$name.png")
        return writePng(bitmap, file)
    }
}
