package repository

import android.content.Context
import android.net.Uri
import gallery.ImageSaver

/** The app's local files: saving a result image into the gallery. */
interface LocalFileRepo {
    /** The gallery Uri of the saved copy, or null when it can't be saved. */
    suspend fun saveImageToGallery(path: String, fromDownload: Boolean): Uri?
}

/** Saves through the gallery's ImageSaver; a download keeps full quality, any other save is compressed. */
class LocalFileRepoImpl(private val context: Context) : LocalFileRepo {
    override suspend fun saveImageToGallery(path: String, fromDownload: Boolean): Uri? =
        ImageSaver().saveImage(context.applicationContext, path, !fromDownload)
}
