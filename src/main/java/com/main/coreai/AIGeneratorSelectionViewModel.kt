/*
 * Drives the photo picker. startFetchDataFolder gathers the images from every folder PhotoManager
 * finds and adds a sample photo if there are none. It then puts an "All photos" folder first and
 * reports the folders, then that folder's photos, through the callbacks. Picking a folder reloads
 * photos from PhotoManager for that folder, and picking a photo makes it the only selected one.
 * onSavePhotoPicked passes the selection back to PhotoManager. photos is the list currently shown,
 * and every selection query searches it.
 */
package com.main.coreai

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel

import com.main.coreai.manager.PhotoManager
import com.main.coreai.model.ImageFolder
import com.main.coreai.model.Photo

class AIGeneratorSelectionViewModel : ViewModel() {

    private var folders = arrayListOf<ImageFolder>()
    private var photos = arrayListOf<Photo>()
    private var allPhotos = arrayListOf<Photo>()

    var loadListFolderCompletion: ((ArrayList<ImageFolder>) -> Unit)? = null
    var loadListPhotoCompletion: ((String, ArrayList<Photo>) -> Unit)? = null
    var selectPhotoCompletion: (() -> Unit)? = null
    var emptyData: (() -> Unit)? = null

    fun isHavePhotoSelected(): Boolean {
        return photos.firstOrNull { it.selected } != null
    }

    fun getPhotoSelected(): Photo? {
        return photos.firstOrNull { it.selected }
    }


    fun getUriSample(context: Context): Uri {
        return getUriToDrawable(context, R.drawable.ic_sample_photo)
    }

    private fun getUriToDrawable(context: Context, drawableId: Int): Uri {
        val imageUri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.resources.getResourcePackageName(
                drawableId
            )
                    + '/' + context.resources.getResourceTypeName(drawableId) + '/' + context.resources.getResourceEntryName(
                drawableId
            )
        )

        return imageUri
    }

    fun startFetchDataFolder(context: Context) {
        // Reset on every call, so repeated fetches do not add photos twice.
        allPhotos = arrayListOf()
        folders = PhotoManager.shared.getPicturePaths(context)
        folders.forEach { folder ->
            if (!folder.path.isNullOrEmpty()) {
                val listImage = PhotoManager.shared.getAllImagesByFolder(context, folder.path ?: "")
                allPhotos.addAll(listImage)
            }
        }

        // With no device images, the sample drawable becomes the single photo and is already
        // selected, so a selection exists from the start.
        if(allPhotos.isEmpty()){
            val uriSample = getUriSample(context)
            allPhotos.add(
                Photo(
                    folderId = "sample",
                    picturePath = uriSample.toString(),
                    selected = true
                )
            )
        }

        val folder = ImageFolder()

        folder.imageFolder("", "All photos")
        folder.numberOfPics = allPhotos.size
        folder.firstPic = allPhotos.firstOrNull()?.picturePath
        // The aggregate folder sits at index 0, so picker positions match this list; picking
        // position 0 passes an empty path to getAllImagesByFolder.
        folders.add(0, folder)
        loadListFolderCompletion?.invoke(folders)

        if (folders.isNotEmpty()) {
            val photoByFolder = folders.firstOrNull()
            if (photoByFolder != null) {
                // This is the same list object as allPhotos, so selection flags set later also
                // show in allPhotos.
                photos = allPhotos
                loadListPhotoCompletion?.invoke(photoByFolder.folderName, photos)
            }

        } else {
            emptyData?.invoke()
        }
    }

    fun onPickFolderHandler(folderPosition: Int, context: Context) {
        val folder = folders[folderPosition];
        // Selection queries then search only this folder's photos.
        photos = PhotoManager.shared.getAllImagesByFolder(context, folder.path ?: "")
        loadListPhotoCompletion?.invoke(folder.folderName, photos)
    }

    fun onPickPhotoHandler(photoPosition: Int) {
        val photo = photos[photoPosition];
        // Picking the photo that is already selected does nothing and fires no callback.
        if (photo.selected) {
            return
        }
        photos.forEach { photo ->
            photo.selected = false
        }
        photo.selected = true
        selectPhotoCompletion?.invoke()
    }

    fun onSavePhotoPicked() {
        // Saves null if no photo is selected.
        PhotoManager.shared.savePhotoPicked(photos.firstOrNull { it.selected })
    }


}
