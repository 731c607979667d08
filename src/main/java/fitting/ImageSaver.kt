/*
 * Saves a bitmap as a PNG in a Picstudio folder under the shared Pictures directory, named by the
 * current time to the millisecond. saveBitmap builds the name and hands off to saveBitmapAsync.
 * That function writes on the IO dispatcher and returns a file Uri, or null when the folder can't
 * be made or writing throws.
 */
package fitting

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

object ImageSaver {
    /**
     * Creates only the last folder level and ignores mkdir's result, so callers must check the
     * folder themselves.
     */
    private fun getPicturesSubdir(storageDir: File, sub: String): File {
        val directoryFile = File(storageDir, sub)
        if (!directoryFile.exists()) {
            directoryFile.mkdir()
        }

        return directoryFile
    }

    private suspend fun saveBitmapAsync(bitmap: Bitmap, imageFileName: String) : Uri? =
        withContext(Dispatchers.IO) {
            var photoUri: Uri? = null
            val storageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val directoryFile =
                getPicturesSubdir(storageDir, "Picstudio")
            val imageFile = File(directoryFile, imageFileName)
            if (!directoryFile.isDirectory) {
                directoryFile.mkdir()
            }
            // Writing is skipped when the folder still isn't a directory, which leaves the result
            // null.
            if (directoryFile.isDirectory) {
                try {
                    FileOutputStream(imageFile)
                        .use { fileOutputStream ->
                            bitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                fileOutputStream,
                            )
                        }
                    photoUri = Uri.fromFile(imageFile)
                } catch (ignore: IOException) {
                    ignore.printStackTrace()
                }
            }
            photoUri
        }

    suspend fun saveBitmap(bitmap: Bitmap): Uri? {
        // Locale.US keeps the digits ASCII whatever the device locale, and the millisecond field
        // keeps two saves in the same second from sharing a name.
        val format = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
        val fileName = format.format(System.currentTimeMillis()) + ".png"
        return saveBitmapAsync(bitmap, fileName)
    }

    private val contentUri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
}
