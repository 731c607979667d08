package app.camera

import android.content.Context
import java.io.File

/**
 * Both folders live in cacheDir, which the system may clear when storage is low.
 */
object CacheDirectories {
    /**
     * Returns the "cameraImage" directory inside the application cache directory, creating it if needed.
     */
    fun getCameraImageDir(context: Context): File {
        val folder = File(context.cacheDir, "cameraImage")
        if (folder.exists()) {
            return folder
        }
        // The result of mkdirs is not checked, so the returned folder may not exist if creation
        // fails.
        folder.mkdirs()
        return folder
    }

    /**
     * Returns the "sampleImage" directory inside the application cache directory, creating it if needed.
     */
    fun getSampleImageDir(context: Context): File {
        val folder = File(context.cacheDir, "sampleImage")
        if (folder.exists()) {
            return folder
        }
        folder.mkdirs()
        return folder
    }
}
