/*
 * Keeps image rows in memory as ContentValues and serves them through the provider calls the app
 * makes against MediaStore, once install registers it under the "media" authority. Tests add
 * existing files with put, while the app's own inserts get a path under filesDir/media whose bytes
 * arrive when it opens the returned Uri. Rows are only appended, never removed, so a row's id is
 * always its position plus one.
 */
package testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import android.provider.MediaStore.Images.Thumbnails
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's MediaStore for tests: image rows with real files. Images put here are what the picker lists; images
 * inserted by the app land here too, with their bytes in a file.
 */
class MediaStoreProvider : ContentProvider() {
    val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    /** An image in a folder (bucket), as the gallery app would have saved it. */
    fun put(file: File, bucket: String): Uri {
        val values = ContentValues().apply {
            put(Media.DATA, file.absolutePath)
            put(Media.BUCKET_ID, bucket.hashCode())
            put(Media.BUCKET_DISPLAY_NAME, bucket)
            put(Media.SIZE, file.length())
            // For example, a.jpg gives image/jpeg and b.png gives image/png.
            put(Media.MIME_TYPE, "image/" + file.extension.replace("jpg", "jpeg"))
            // Insertion order stands in for the date: the first image put gets 0 and the next gets
            // 1.
            put(Media.DATE_ADDED, rows.size)
        }
        return insert(Media.EXTERNAL_CONTENT_URI, values)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values).apply { put(Media._ID, rows.size + 1L) }
        if (!row.containsKey(Media.DATA)) {
            val dir = File(context!!.filesDir, "media").apply { mkdirs() }
            // Only the path is set here, taken from DISPLAY_NAME or else image_<count>.png, and
            // openFile later opens it in the caller's mode.
            row.put(Media.DATA, File(dir, row.getAsString(Media.DISPLAY_NAME) ?: "image_${rows.size}.png").absolutePath)
        }
        rows += row
        return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, row.getAsLong(Media._ID))
    }

    private fun matches(row: ContentValues, selection: String?, args: Array<String>?): Boolean {
        // Args are taken from the front in a fixed order (bucket, then path, then image id),
        // whatever their order in the selection, and what is left is the MIME list for an IN
        // clause. For example, "bucket_id = ? AND mime_type IN (?, ?)" with ["7", "image/png",
        // "image/jpeg"] checks bucket 7 and then those two types. A null selection matches every
        // row.
        val a = args.orEmpty().toMutableList()
        if (selection?.contains("${Media.BUCKET_ID} = ?") == true && row.getAsString(Media.BUCKET_ID) != a.removeAt(0)) return false
        if (selection?.contains("${Media.DATA} = ?") == true && row.getAsString(Media.DATA) != a.removeAt(0)) return false
        // A thumbnail query (Images.Thumbnails) asks for one image's row by its id; the image's file is its thumbnail.
        if (selection?.contains("${Thumbnails.IMAGE_ID} = ?") == true && row.getAsString(Media._ID) != a.removeAt(0)) return false
        return selection?.contains("IN (") != true || row.getAsString(Media.MIME_TYPE) in a
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        // Reversed so the newest row comes first; a column the row lacks reads as null, and a
        // projection is required.
        rows.filter { matches(it, selection, args) }.reversed()
            .forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        // Merges into the row whose id ends the Uri; an unknown id throws NoSuchElementException.
        rows.first { it.getAsLong(Media._ID) == ContentUris.parseId(uri) }.putAll(values)
        return 1
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = rows.first { it.getAsLong(Media._ID) == ContentUris.parseId(uri) }
        return ParcelFileDescriptor.open(File(row.getAsString(Media.DATA)), ParcelFileDescriptor.parseMode(mode))
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri) = "image/*"

    companion object {
        fun install(): MediaStoreProvider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }
}
