/*
 * Downloads an image through Glide as a bitmap and writes it as a JPEG into a fitting subfolder of
 * the app cache. It returns the saved file's absolute path, or null when the download or the write
 * fails.
 */
package app.beauty.repo

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import repository.FileRepository
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FittingImageSaver(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : FileRepository {

    /**
     * Blocks the calling thread until Glide finishes the load, so call it only off the main
     * thread; any load error is printed and becomes null.
     */
    private fun getBitmapFromUrl(url: String): Bitmap? {
        return try {
            return Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun saveImage(url: String, fileName: String): String? {
        return withContext(Dispatchers.IO) {
            val cacheDir = context.cacheDir.absolutePath + "/fitting"
            val folder = File(cacheDir)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val file = File(cacheDir, fileName)
            // An existing file with the same name is removed first, so the new image replaces it.
            if (file.exists()) {
                file.delete()
            }
            val savedImage = getBitmapFromUrl(url)
            if (savedImage == null) {
                return@withContext null
            }
            try {
                // Quality 100 is the highest JPEG setting, and use closes the stream even when
                // compress throws.
                FileOutputStream(file).use { out ->
                    savedImage.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                Logger.debug("Save image to cache success ${file.absolutePath}")
                return@withContext file.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }
}
