package app.imageutil2

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object ImageFileSaver {

    /**
     * Get or create folder subfolder in cacheDir and return it
     */
    private fun getCacheSubfolder(context: Context, folderName: String): File {
        // The result of mkdirs is not checked. If the folder is missing, opening the stream throws
        // an IOException, and writePng returns null.
        val folder = File("${context.cacheDir}/$folderName")
        if (!folder.exists()) {
            folder.mkdirs() // Create folder if not exist
        }
        return folder
    }

    /**
     * Write bitmap to file as PNG, return file if success or null nếu lỗi
     */
    private fun writePng(bitmap: Bitmap, file: File): File? {
        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 has no effect. The stream is closed in
            // finally on success and on failure.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            file
        }  catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            fos?.close()
        }
    }

    /**
     * Write bitmap to file as JPEG, return file if success or null on error
     */
    private fun writeJpg(bitmap: Bitmap, file: File): File? {
        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            fos?.close()
        }
    }

    /**
     * Same behaviour as getCacheSubfolder, but public.
     */
    fun getOrCreateFolder(context: Context, folderName: String): File {
        val folderOutput = File("${context.cacheDir}/$folderName")
        if (!folderOutput.exists()) {
            folderOutput.mkdirs()
        }
        return folderOutput
    }

    /**
     * Saves the bitmap as PNG in a cache subfolder and returns the file
     */
    fun saveBitmapAsPng(
        context: Context,
        bitmap: Bitmap,
        folderName: String,
        fileName: String = ""
    ): File? {
        // An empty fileName gets a random UUID so that unnamed saves do not overwrite each other.
        // A repeated name overwrites the existing file.
        val name = fileName.ifEmpty { UUID.randomUUID().toString() }
        val folder = getCacheSubfolder(context, folderName)
        val file = File(folder, "$name.png")
        return writePng(bitmap, file)
    }

    /**
     * An existing file with the same name in the folder is overwritten.
     */
    fun saveBitmapAsJpg(bitmap: Bitmap, context: Context, fileName: String, folderName: String): File? {
        val folder = getOrCreateFolder(context, folderName)
        val file = File(folder, "$fileName.jpg")

        return writeJpg(bitmap, file)
    }
}
