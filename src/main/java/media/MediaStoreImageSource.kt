/*
 * Reads images from the device MediaStore, filtered to the given MIME types and newest first.
 * getFolders makes one query, groups rows by bucket id and returns one folder per bucket with its
 * image count. getImages streams image entries, optionally for one bucket, as lists of pageSize
 * items. It runs the query on the IO dispatcher and skips files missing or empty on disk. Both
 * methods share the MIME-type selection, which is built once from the constructor array.
 */
package media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Images
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import photopicker.model.Folder
import model.MediaImage
import source.ImageSource

class MediaStoreImageSource(
    private val context: Context,
    private val mineTypes: Array<String>,
) : ImageSource {
    /**
     * One placeholder per MIME type, for example three types give "? ? ? ", then "? ? ?" after
     * trim and "mime_type IN (?,?,?)" after replace. An empty array gives "mime_type IN ()".
     */
    private val selection = "mime_type IN (" + "? ".repeat(mineTypes.size).trim().replace(" ", ",") + ")"

    override suspend fun getFolders(): List<Folder> {
        val folders = mutableListOf<Folder>()
        val projection =
            arrayOf(Images.Media.BUCKET_ID, Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA)

        context.contentResolver
            .query(
                Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "${Images.Media.SIZE} > 0 AND $selection",
                mineTypes,
                "${Images.Media.DATE_ADDED} DESC",
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                // Counts rows per bucket id. A key being present also marks that the bucket's
                // folder was already added.
                val map = mutableMapOf<Int, Int>()
                while (cursor.moveToNext()) {
                    val data = if (cursor.isNull(dataColumn)) null else cursor.getString(dataColumn)
                    val id = if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn)
                    val name = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
                    // Rows without a file path or bucket id are skipped and add nothing to any
                    // count.
                    if (data != null && id != null) {
                        // Rows arrive newest first, so each folder takes its name and path from
                        // the most recently added image in its bucket.
                        if (!map.containsKey(id)) {
                            folders +=
                                Folder(id, name, data)
                        }
                        val count = map[id] ?: 0
                        map[id] = count + 1
                    }
                }
                // Counts are filled in only after the whole cursor is read. This return leaves the
                // function from inside use, which still closes the cursor.
                return folders.map { folder ->
                    folder.apply {
                        photoCount = map[id] ?: 0
                    }
                }
            }
        // Reached only when the query returns a null cursor.
        return emptyList()
    }

    override fun getImages(
        bucketId: Int?,
        pageSize: Int,
    ): Flow<List<MediaImage>> =
        flow {
            val list = mutableListOf<MediaImage>()

            val projection =
                arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                )

            val curSelection: String
            val curSelectionArgs: Array<String>?
            if (bucketId != null) {
                curSelection = "${Images.Media.BUCKET_ID} = ? AND $selection"
                // The bucket placeholder comes first in the selection, so its argument must come
                // before the MIME types.
                curSelectionArgs = arrayOf(bucketId.toString()) + mineTypes
            } else {
                curSelection = selection
                curSelectionArgs = mineTypes
            }

            context.contentResolver
                .query(
                    Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    curSelection,
                    curSelectionArgs,
                    "${Images.Media.DATE_ADDED} DESC",
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

                    while (cursor.moveToNext()) {
                        val filePath: String? = cursor.getString(dataColumn)
                        // The file is checked on disk as well, so entries whose file is gone or
                        // has zero length are left out.
                        if (filePath != null && checkFileNonEmpty(filePath)) {
                            val id = cursor.getLong(idColumn)
                            val uri = Uri.withAppendedPath(Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                            list += MediaImage(id, uri, filePath)
                            // Emits full pages as they fill. For example, pageSize 50 with 120
                            // matches emits 50, then 50, then 20 at the end. If pageSize is zero
                            // or less, this test never matches and everything comes out in the
                            // final emit.
                            if (list.size == pageSize) {
                                // The list is copied before clearing, so the emitted page is not
                                // emptied afterwards.
                                emit(list.toList())
                                list.clear()
                            }
                        }
                    }
                }
            // This final emit always runs, so a query with no matches, or a null cursor, still
            // yields one empty list.
            emit(list.toList())
            list.clear()
        }.flowOn(Dispatchers.IO)

    private fun checkFileNonEmpty(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists() && file.length() > 0
    }
}
