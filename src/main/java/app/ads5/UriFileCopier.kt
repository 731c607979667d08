@file:JvmName("UriFileCopier")

package app.ads5

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Utilities to copy a contentUri to a file and return that file

/**
 * copy file stream
 *
 * @param input source
 * @param output destination
 * @throws IOException if I/O error occurs
 */
@Throws(IOException::class)
private fun copyStream(input: InputStream, output: OutputStream) {
    // Copies in 8 KiB chunks and stops at the end of the stream, when read returns -1.
    val buffer = ByteArray(8192)
    while (true) {
        // Read bytes
        val read = input.read(buffer)
        if (read <= 0) {
            return
        }
        // Write the bytes
        output.write(buffer, 0, read)
    }
}

/**
 * Get file extension from content URI
 *
 * @param context current context
 * @param uri content URI of the file
 * @return file extension
 */
private fun getFileExtension(context: Context, uri: Uri): String? {
    // Content uris are resolved through their MIME type, e.g. image/png gives png; other uris fall
    // back to the extension in their path.
    if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    }
    val path = uri.path
    if (path != null) {
        return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
    }
    return null
}

/**
 * Copy contentUri to a temporary CACHE file
 *
 * @param context current context
 * @param contentUri content URI of the file
 * @param withTimestamp whether the file name gets the current time
 * @return CACHE file
 */
fun copyUriToCache(context: Context, contentUri: Uri, withTimestamp: Boolean): File {
    // With no known extension the name ends in a bare dot.
    val fileExtension: String = getFileExtension(context, contentUri) ?: ""
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // Without a timestamp the name depends only on the extension, so a later copy overwrites an
    // earlier one; with it, copies made in the same second still share a name.
    val file = File(context.cacheDir, "temp_file_" + (if (withTimestamp) timeStamp else "") + "." + fileExtension)
    file.createNewFile()

    var fos: FileOutputStream? = null
    var inputStream: InputStream? = null
    // Failures are logged, the partial file is deleted and the exception is rethrown; a null input
    // stream leaves it empty.
    try {
        fos = FileOutputStream(file)
        inputStream = context.contentResolver.openInputStream(contentUri)
        inputStream?.let { copyStream(it, fos) }
        fos.flush()
    } catch (e: Exception) {
        e.printStackTrace()
        file.delete()
        throw e
    } finally {
        // Both streams are closed even after a failed copy.
        inputStream?.close()
        fos?.close()
    }
    return file
}
