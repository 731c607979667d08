package app.camera

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * Builds the file for a camera capture and keeps its path.
 */
class CameraImageCapture(private val context: Context) {

    /**
     * Store the path to the file captured from the camera.
     */
    var path: String = ""
        /**
         * Only createImageFile changes the path. It stays empty until the first call.
         */
        private set

    /**
     * Returns a new file in the camera cache directory for storing the camera capture; the file itself is not created.
     */
    fun createImageFile(): File {
        // The directory is created here if missing, but the image file itself is not.
        val imageDir = CacheDirectories.getCameraImageDir(context)
        // Create an image file name
        val imageFileName = "image_capture${UUID.randomUUID()}.png"
        // Create and save the path to the file
        val file = File(imageDir, imageFileName)
        // Each call overwrites the path, so only the most recent file is remembered.
        path = file.path
        return file
    }
}
