/*
 * Keeps one shared in-memory state for the photo flow and reads device images through MediaStore.
 * The state covers the picked photo, a history photo, the generated image bytes, the chosen style,
 * and the screens where selection and crop started. getPicturePaths groups every external image by
 * its folder path. getAllImagesByFolder takes one such path and lists the images whose stored path
 * contains it. The fields are plain vars with no locking. reset and clearCache each undo only part
 * of the state.
 */
package com.main.coreai.manager

import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import com.main.coreai.model.ImageFolder
import com.main.coreai.model.Photo
import com.main.coreai.network.action.response.StyleItemResponse

class PhotoManager {
    companion object {
        val shared: PhotoManager = PhotoManager()
    }

    private var photoPicked: Photo? = null
    /**
     * Stays true once any non-null photo has been saved, even if photoPicked is later set to null.
     * Only reset and clearCache clear it.
     */
    private var isPhotoPicked: Boolean = false
    private var photoPickedHistory: Photo? = null
    private var imageByteGenerated: ByteArray? = null
    var startSelectionFromScreen: OpenUISelectionFrom = OpenUISelectionFrom.AI_GENERATOR
    var startCropFromScreen: OpenUICropFrom = OpenUICropFrom.AI_SELECTION
    private var styleSelected: StyleItemResponse? = null

    fun getPhotoPicked(): Photo? {
        return photoPicked
    }

    fun getPhotoPickedHistory(): Photo? {
        return photoPickedHistory
    }

    fun setPhotoPickedHistory(photo: Photo?) {
        photoPickedHistory = photo
    }

    fun savePhotoPicked(photo: Photo?) {
        photoPicked = photo
        if (photo != null) {
            isPhotoPicked = true
        }
    }

    fun isHavePhotoPicked(): Boolean {
        return isPhotoPicked
    }

    fun saveResultGenerated(bytes: ByteArray) {
        this.imageByteGenerated = bytes
    }

    fun getResultByteGenerated(): ByteArray? {
        return imageByteGenerated
    }

    fun saveStyleSelected(style: StyleItemResponse?) {
        styleSelected = style
    }

    fun getStyleSelected(): StyleItemResponse? {
        return styleSelected
    }

    /**
     * Unlike isHavePhotoPicked, this checks the current photo, so it turns false after
     * savePhotoPicked(null).
     */
    fun isIncludeImageUpload(): Boolean {
        return photoPicked != null
    }

    /**
     * Clears only the flag. The picked photo, the generated bytes and the style all stay.
     */
    fun reset() {
        isPhotoPicked = false
    }

    /**
     * Leaves photoPickedHistory, styleSelected and startCropFromScreen as they are.
     */
    fun clearCache() {
        this.isPhotoPicked = false
        this.photoPicked = null
        this.imageByteGenerated = null
        this.startSelectionFromScreen = OpenUISelectionFrom.AI_GENERATOR
    }

    fun getPicturePaths(mContext: Context): ArrayList<ImageFolder> {
        val picFolders = ArrayList<ImageFolder>()
        val picPaths = ArrayList<String>()
        val allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.BUCKET_ID
        )
        // If the query returns a null cursor, the method returns an empty list.
        val cursor = mContext.contentResolver.query(
            allImagesUri,
            projection,
            null,
            null,
            null
        ) ?: return picFolders
        try {
            // If an exception is thrown anywhere in this loop, the scan stops. The catch then
            // returns the folders collected up to that point.
            cursor.moveToFirst()
            do {
                val folds = ImageFolder()

                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                val folder = cursor.getString(cursor.getColumnIndexOrThrow(
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                ))
                val datapath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))

                if (!TextUtils.isEmpty(folder)) {
                    // Cuts the path just before the last "folder/". For
                    // "/storage/emulated/0/DCIM/Camera/a.jpg" with folder "Camera", this gives
                    // "/storage/emulated/0/DCIM/Camera/". If the path does not contain "folder/",
                    // lastIndexOf returns -1 and substring throws.
                    val pathSegment = datapath.substring(0, datapath.lastIndexOf(folder + "/"))
                    val folderpaths = pathSegment + folder + "/"
                    // picPaths holds one entry per folder path, so each folder is added only once.
                    // Later images in the same folder update the existing entry instead.
                    if (!picPaths.contains(folderpaths)) {
                        picPaths.add(folderpaths)
                        folds.path = folderpaths
                        folds.folderName = folder
                        folds.firstPic = datapath
                        folds.addpics()
                        picFolders.add(folds)
                    } else {
                        for (i2 in picFolders.indices) {
                            if (picFolders[i2].path == folderpaths) {
                                // Overwritten on each match, so firstPic ends up as the last image
                                // the cursor returns for that folder.
                                picFolders[i2].firstPic = datapath
                                picFolders[i2].addpics()
                            }
                        }
                    }
                }
            } while (cursor.moveToNext())
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            cursor.close()
        }
        for (i in picFolders.indices) {
            Log.d(
                "picture folders",
                picFolders[i].folderName + " and path = " + picFolders[i].path + " " + picFolders[i].numberOfPics
            )
        }
        return picFolders
    }

    fun getAllImagesByFolder(mContext: Context, path: String): ArrayList<Photo> {
        var images = ArrayList<Photo>()
        val allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.SIZE
        )
        // The LIKE filter with %path% on both sides matches any image whose DATA contains path
        // anywhere. That includes images in subfolders of path.
        val ringtoneSelection = MediaStore.Images.ImageColumns.DATA + " like ? "
        val cursor = mContext.contentResolver.query(
            allImagesUri, projection, ringtoneSelection,
            arrayOf("%$path%"), null
        ) ?: return images
        try {
            cursor.moveToFirst()
            do {
                val photo = Photo()
                photo.pictureName = cursor
                    .getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                photo.picturePath =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // The size is read as a string, not a number.
                photo.pictureSize =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))

                images.add(photo)
            } while (cursor.moveToNext())
            // newest entries first
            val reSelectedImages = ArrayList<Photo>()
            // Reverses the cursor order: rows a, b, c become c, b, a.
            for (i in images.size - 1 downTo 0) {
                reSelectedImages.add(images[i])
            }
            images = reSelectedImages
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            cursor.close()
        }

        return images
    }
}
