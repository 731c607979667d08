/*
 * Copies image files into the shared Pictures/<app name> folder and turns file paths into URIs
 * other apps can open. On Android Q and later, saving inserts a pending MediaStore row, streams
 * the bytes into it and then clears the pending flag; on older versions the file is copied onto
 * external storage and passed to the media scanner. Shareable URIs come from a FileProvider for
 * app-private paths, otherwise from a MediaStore lookup by path, with a plain file URI as the last
 * resort.
 */
package app.gallery

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Images
import android.provider.MediaStore.Images.Media
import androidx.core.content.FileProvider
import app.feature2.AppLogger
import config.AppConfig
import app.config.AppRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

class ImageSaver(
    private val context: Context,
    private val commonConfig: AppRepository
) {

    private val contentResolver = context.contentResolver

    private val externalImageUri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            Images.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Serves both as the MediaStore RELATIVE_PATH and, under the external storage root, as the
     * legacy copy target, so both save branches land in the same folder.
     */
    fun getRelativePicturesPath() = "${Environment.DIRECTORY_PICTURES}/${commonConfig.getAppName()}"

    fun getShareableUri(imagePath: String): Uri? {
        val file = File(imagePath)
        if (!file.exists()) {
            return null
        }

        // A path containing the package name is treated as app-private and served through the
        // FileProvider authority read from the Koin AppConfig; any other path gets a content URI
        // if MediaStore has indexed it, else a file URI.
        return when {
            imagePath.contains(context.packageName) -> {
                val config = GlobalContext.get().get<AppConfig>()
                FileProvider.getUriForFile(context, config.getFileProviderAuthority(), file)
            }

            else -> queryImageUri(imagePath) ?: fileToUri(File(imagePath))
        }
    }

    private fun fileToUri(file: File): Uri {
        return Uri.fromFile(file)
    }

    private fun queryImageUri(path: String): Uri? {
        val contentUri = Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(Images.Media._ID, Images.Media.DATA)
        val selection = "${Images.Media.DATA} = ?"
        val selectionArgs = arrayOf(path)
        // Matches the exact DATA path and appends the first row's id to the collection URI, e.g.
        // id 42 gives .../images/media/42; a null cursor or no match yields null, and use closes
        // the cursor.
        contentResolver.query(contentUri, projection, selection, selectionArgs, null)?.use {
            if (it.moveToFirst()) {
                val id = it.getLong(it.getColumnIndexOrThrow(Images.Media._ID))
                return ContentUris.withAppendedId(contentUri, id)
            }
        }
        return null
    }

    suspend fun saveImage(context: Context, file: File, name: String): Uri? =
        withContext(Dispatchers.IO) {
            if (!file.exists() || !file.canRead()) return@withContext null

            // Names without a dot get a JPEG extension, e.g. "photo" becomes "photo.jpg" while
            // "cat.png" is kept; the extension later decides the MIME type.
            val name = if (!name.contains(".")) "${name}.jpg" else name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                insertImageIntoMediaStore(file, name)
            } else {
                copyFileToPictures(context, file, name)
            }
        }

    private fun copyFileToPictures(context: Context, file: File, name: String): Uri? {
        return try {
            val picturesDir = File(Environment.getExternalStorageDirectory(), getRelativePicturesPath())
            if (!picturesDir.exists()) picturesDir.mkdirs()

            val destinationFile = File(picturesDir, name)
            FileInputStream(file).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // Scanning lets the gallery index the copy; no completion callback is passed, so the
            // file URI is returned before the scan finishes.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(destinationFile.absolutePath),
                arrayOf(mimeTypeFor(name)),
                null
            )

            Uri.fromFile(destinationFile)
        } catch (e: IOException) {
            AppLogger.error("ContentResolver", e, "Failed to save image: ${e.message}")
            null
        }
    }

    private fun insertImageIntoMediaStore(file: File, name: String): Uri? {
        val cv = ContentValues().apply {
            put(Media.DISPLAY_NAME, name)
            put(Media.MIME_TYPE, mimeTypeFor(name))
            put(Media.RELATIVE_PATH, getRelativePicturesPath())
            // IS_PENDING 1 keeps the new item hidden from other apps until its bytes are fully
            // written.
            put(Media.IS_PENDING, 1)
        }

        val uri = contentResolver.insert(Images.Media.EXTERNAL_CONTENT_URI, cv) ?: return null

        try {
            contentResolver.openOutputStream(uri)?.use { out ->
                file.inputStream().use { input -> input.copyTo(out) }
            } ?: throw IOException("Could not open output stream for $uri")
        } catch (e: IOException) {
            // Deletes the half-created row so a failed copy leaves no empty entry; a null output
            // stream also lands here through the thrown IOException.
            contentResolver.delete(uri, null, null)
            AppLogger.error("ContentResolver", e, "Failed to save image: ${e.message}")
            return null
        }

        // Clearing the values first means the update sends only IS_PENDING 0, which publishes the
        // finished image.
        cv.clear()
        cv.put(Media.IS_PENDING, 0)
        contentResolver.update(uri, cv, null, null)
        return uri
    }

    /**
     * Matches extensions case-insensitively, e.g. "A.PNG" gives image/png; unknown ones such as
     * ".bmp" fall back to image/jpeg.
     */
    private fun mimeTypeFor(name: String): String = when {
        name.endsWith(".jpg", ignoreCase = true) || name.endsWith(
            ".jpeg",
            ignoreCase = true
        ) -> "image/jpeg"

        name.endsWith(".png", ignoreCase = true) -> "image/png"
        name.endsWith(".webp", ignoreCase = true) -> "image/webp"
        name.endsWith(".gif", ignoreCase = true) -> "image/gif"
        else -> "image/jpeg"
    }
}
