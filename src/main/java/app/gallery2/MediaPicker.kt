/*
 * Keeps the current image-picking choices: the chosen images, bytes, style, folder and generator
 * type, in one shared instance. It also reads MediaStore to list images and image folders. Both
 * queries walk a cursor and skip rows whose path is missing or does not exist on disk. On any
 * exception they print it, close the cursor and return what was collected so far.
 */
package app.gallery2

import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import app.style2.IconItem
import app.style2.StyleItemModel
import app.style2.ThumbnailItem
import java.io.File

class MediaPicker {

    /**
     * Set to true by the selectedImage setter and cleared only by resetSelection and
     * clearSelection.
     */
    private var hasSelection = false
    var selectedImage: IconItem? = null

        set(value) {
            field = value
            if (value  != null) {
                hasSelection = true
            }
        }
    var secondaryImage: IconItem? = null
    var imageBytes: ByteArray? = null
    var selectedStyle: StyleItemModel? = null
    var folderPath: String? = null
    var folderName: String? = null
    var generatorType: EventName = EventName.AI_GENERATOR
    var selectionScreen: SelectionScreen = SelectionScreen.AI_SELECTION

/**
 * An empty path is rejected before any file system check.
 */
private  fun isExistingFile(path: String): Boolean {
    return path.isNotEmpty() && File(path).exists()
}

    /**
     * Leaves secondaryImage, selectedStyle, folderPath, folderName and selectionScreen as they
     * were.
     */
    fun resetSelection() {
        hasSelection = false
        selectedImage = null
        imageBytes = null
        generatorType = EventName.AI_GENERATOR
    }

    fun clearSelection() {
        hasSelection = false
    }

    /**
     * Matches with LIKE %path%, a substring match. For example, "/DCIM/A" also matches files under
     * "/DCIM/AB/".
     */
    fun queryImagesByPath(context: Context, path: String): ArrayList<IconItem> {
        var imageList = ArrayList<IconItem>()
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val fileColumn = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
        )
        val cursor = context.contentResolver.query(imageUri,
            fileColumn,
            MediaStore.Images.Media.DATA + " like ? ",
            arrayOf("%$path%"),
            null
        )
        // A null cursor gives an empty list.
        cursor?: return imageList

        try {
            cursor.moveToFirst()
            val sizeColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val dataColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val nameColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            do {
                val imgPath = cursor.getString(dataColumn)
                val imgSize = cursor.getString(sizeColumn)
                // In a do-while, continue jumps to the moveToNext condition, so skipped rows still
                // advance the cursor.
                if (imgSize == null || imgSize.isEmpty()) {
                    continue
                }
                if (imgPath == null || !isExistingFile(imgPath)) {
                    continue
                }
                val imgName = cursor.getString(nameColumn)
                val item = IconItem()
                item.name=imgName
                item.path = imgPath
                item.size = imgSize
                imageList.add(item)
            } while (cursor.moveToNext())
            cursor.close()

            // inverse the result list
            val inverseList = ArrayList<IconItem>()
            // No sort order is passed, so this reverses whatever order the provider returned.
            for (i in imageList.size - 1 downTo 0) {
                inverseList.add(imageList[i])
            }
            imageList = inverseList
        } catch (e: Exception) {
            e.printStackTrace()
            cursor.close()
        }
        return imageList
    }

    /**
     * Builds one ThumbnailItem per distinct folder path, deduplicated through paths. Each folder's
     * thumbnail ends up as the last matching image in cursor order.
     */
    fun getFolders(context: Context): ArrayList<ThumbnailItem> {
        val folders = ArrayList<ThumbnailItem>()
        val paths = ArrayList<String>()
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val fileColumn = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID
        )

        val cursor = context.contentResolver.query(imageUri, fileColumn, null, null, null)
        cursor?: return folders
        try {
            cursor.moveToFirst()
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

            do {
                val name = cursor.getString(nameColumn)
                val thumbnailPath = cursor.getString(dataColumn)

                if (TextUtils.isEmpty(name) || thumbnailPath == null) {
                    continue
                }

                // For example, thumbnailPath "/sdcard/DCIM/Camera/x.jpg" with name "Camera" gives
                // path "/sdcard/DCIM/" and folderPath "/sdcard/DCIM/Camera/".
                val pos = thumbnailPath.indexOf("$name/")
                val path = thumbnailPath.substring(0, pos)

                // Checks that the parent of the folder exists, not the folder itself.
                if (!isExistingFile(path)) {
                    continue
                }

                val folderPath = "$path$name/"
                if (!paths.contains(folderPath)) {
                    paths.add(folderPath)

                    val item = ThumbnailItem()
                    item.path = folderPath
                    item.name = name
                    item.thumbnail = thumbnailPath
                    item.refresh()
                    folders.add(item)
                } else {
                    for (index in folders.indices) {
                        val folderItem = folders[index]
                        // The prefix test matches the folder itself and any stored folder path
                        // that begins with folderPath.
                        if (folderItem.path.startsWith(folderPath)) {
                            folderItem.thumbnail = thumbnailPath
                            folderItem.refresh()
                        }
                    }
                }
            } while (cursor.moveToNext())

            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            cursor.close()
        }

        for (i in folders.indices) {
            val folder = folders[i]
            Log.d("picture folders", folder.name + " and path = " + folder.path + " " + folder.thumbnail)
        }
        return folders
    }
    companion object {
        /**
         * Created eagerly. getInstance always returns this same object.
         */
        private val instance = MediaPicker()

        @JvmStatic
        fun getInstance(): MediaPicker = instance
    }
}
