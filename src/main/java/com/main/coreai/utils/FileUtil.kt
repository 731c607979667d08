/*
 * Saves bitmaps to device storage and reads images back. storeImage adds a full-quality JPEG to
 * the shared image collection under DCIM, and on Android Q and later it keeps the entry pending
 * until the bytes are written. storeImageShare and createFileImageShare write a PNG to one fixed
 * file at the external storage root, so each call replaces the previous one. getBitmapFromPath
 * decodes a file, and getDropboxIMGSize reads only the dimensions. The object keeps no state
 * between calls.
 */
package com.main.coreai.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object FileUtil {
    /**
     * Only builds a path; no file is created. Returns null when the DCIM folder is missing, and
     * two calls in the same second give the same path.
     */
    fun getOutputMediaFile(context: Context): File? {
        val mediaStorageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        if (!mediaStorageDir.exists()) {
            return null
        }
        // The pattern gives names like MI_<8-digit date>_<6-digit time>.jpg.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return File(mediaStorageDir.path + File.separator + "MI_$timeStamp.jpg")
    }

    /**
     * Both FileNotFoundException and IOException are logged and swallowed, so the caller gets no
     * sign that saving failed.
     */
    fun storeImage(image: Bitmap, context: Context) {
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val pictureFile = "MI_$timeStamp.jpg"

            // Create ContentValues for the image
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, pictureFile)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                // On Q and later the row is placed by RELATIVE_PATH and marked pending, so it
                // stays hidden while incomplete. Older versions need an absolute file path in DATA
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                } else {
                    val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val imageFile = File(imagesDir, pictureFile)
                    put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                }
            }

            // Insert the image into the media store
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // insert may return null; then nothing is written and nothing is logged.
            uri?.let {
                try {
                    // A null stream is turned into an IOException so that the cleanup below still
                    // runs.
                    context.contentResolver.openOutputStream(it)?.use { stream ->
                        image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    } ?: throw IOException("Could not open output stream for $it")
                } catch (e: IOException) {
                    // Removes the half-made row before rethrowing, and the outer handler then logs
                    // the error.
                    context.contentResolver.delete(it, null, null)
                    throw e
                }
                // Resetting IS_PENDING to 0 publishes the finished image. Older versions have no
                // pending flag to reset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    context.contentResolver.update(it, contentValues, null, null)
                }
            }
        } catch (e: FileNotFoundException) {
            Log.d("storeImage", "File not found: ${e.message}")
        } catch (e: IOException) {
            Log.d("storeImage", "Error accessing file: ${e.message}")
        }
    }

    /**
     * Encodes the whole PNG in memory, then writes it to the fixed share file; FileOutputStream
     * truncates any earlier content. On IOException the trace is printed and the path is still
     * returned, so the file may be missing or old.
     */
    fun storeImageShare(image: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val f =
            File(Environment.getExternalStorageDirectory().toString() + File.separator + "image_share.png")

        try {
            f.createNewFile()
            val fos = FileOutputStream(f)
            fos.use { it.write(bytes.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return f.absolutePath
    }

    /**
     * Does the same write as storeImageShare to the same file, but returns the File rather than
     * its path.
     */
    fun createFileImageShare(image: Bitmap): File {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val f =
            File(Environment.getExternalStorageDirectory().toString() + File.separator + "image_share.png")
        try {
            f.createNewFile()
            val fos = FileOutputStream(f)
            fos.use { it.write(bytes.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return f
    }

    /**
     * Returns null for a missing file; decodeFile also yields null when the file cannot be
     * decoded.
     */
    fun getBitmapFromPath(path: String): Bitmap? {
        val file = File(path)
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.absolutePath)
        }
        return null
    }

    /**
     * inJustDecodeBounds reads only the image header, so no pixel memory is allocated. The result
     * is [width, height], taken from uri.path as a file path; if decoding fails, both values are
     * -1.
     */
    fun getDropboxIMGSize(uri: Uri): ArrayList<Int> {
        val dimensions = ArrayList<Int>()
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(uri.path, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        dimensions.add(imageWidth)
        dimensions.add(imageHeight)
        return dimensions
    }
}
