/*
 * Copies an image file into the public Pictures collection and hands back a Uri for the copy.
 * saveImage chooses the target by Android version: on Q and later it inserts a MediaStore row, and
 * on older versions it writes a file into the public Pictures directory. In both cases it decodes
 * the source image and writes it as PNG into that target, returning null on any failure.
 * saveAndPublish runs saveImage in viewModelScope and posts the result to uriLiveData for
 * observers.
 */
package gallery

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads5.BitmapUtils

class ImageSaver : BaseViewModel() {
    var bitmap: Bitmap? = null
    val uriLiveData = MutableLiveData<Uri?>()
    suspend fun saveImage(context: Context, path: String, compress: Boolean): Uri? {
        // The display name is everything after the last slash, so "/a/b/cat.jpg" gives "cat.jpg";
        // with no slash, lastIndexOf returns -1 and the whole path is used.
        val displayName = path.substring(path.lastIndexOf("/") + 1)
        // The extension is the text after the last dot, "jpg" in the example, and it is used only
        // for the MIME type lookup.
        val extension = path.substring(path.lastIndexOf(".") + 1)
        val datavolume = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val folderRelative = Environment.DIRECTORY_PICTURES
        var stream: OutputStream? = null
        var saveUri: Uri? = null
        var fileInputStream: InputStream? = null
        try {
            fileInputStream = withContext(Dispatchers.IO) {
                FileInputStream(path)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    )
                    put(MediaStore.MediaColumns.RELATIVE_PATH, folderRelative)
                }
                val resolver = context.contentResolver
                // If the insert yields no Uri, the function returns null before any output stream
                // is opened.
                val uri = context.contentResolver.insert(datavolume, values) ?: return null
                stream = resolver.openOutputStream(uri)
                saveUri = uri
            } else {
                val pathDirectories = Environment.getExternalStoragePublicDirectory(folderRelative).absolutePath
                val fileName = File(pathDirectories, displayName)
                stream = withContext(Dispatchers.IO) { FileOutputStream(fileName) }
                // The authority is the package name plus ".provider", and the Uri is built from
                // the saved copy in Pictures.
                saveUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider", fileName
                )
            }
            // Both branches can leave the stream null, and then the save ends with null.
            stream ?: return null
            val original = BitmapUtils.decodeFile(path) ?: return null
            // Uncompressed saves are downscaled before encoding
            val finalBitmap = if (!compress) {
                BitmapUtils.scaleBitmap(original, 0.8f)
            } else {
                original
            }
            val quality = if (compress) 80 else 100
            finalBitmap.compress(Bitmap.CompressFormat.PNG, quality, stream)
            stream?.flush()
            stream?.close()
        } catch (e: Exception) {
            // Any exception, such as a missing source file or a refused write, becomes a null
            // result, and finally still closes both streams.
            return null
        } finally {
            fileInputStream?.close()
            stream?.close()
        }

        // On Q and later this is the MediaStore content Uri; otherwise it is a FileProvider Uri
        // for the file in Pictures.
        return saveUri
    }

    fun saveAndPublish(context: Context, path: String) {
        // Runs on the IO dispatcher and is cancelled together with the ViewModel's scope.
        viewModelScope.launch(Dispatchers.IO) {
            // The compress flag is always true here, so the bitmap is not scaled and quality 80 is
            // passed.
            val uri = saveImage(context, path, true)
            // postValue is needed because this runs off the main thread, and a failed save posts
            // null.
            uriLiveData.postValue(uri)

        }
    }
}
