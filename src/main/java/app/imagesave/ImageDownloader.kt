/*
 * Copies a local file, given by its path, into an app-named folder under the public Downloads
 * directory, working on the IO dispatcher. It returns the new file's path, or null when the copy
 * throws.
 */
package app.imagesave

import android.os.Environment
import app.config.AppConfig
import app.download.Downloader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDownloader(
    private val config: AppConfig
) : Downloader {
    override suspend fun download(url: String): String? {
        // The name is the timestamp followed directly by the source's last path segment, so a
        // source ending in cat.png becomes <timestamp>cat.png with no separator.
        val fileName = SimpleDateFormat(DATE_FORMAT, Locale.US).format(System.currentTimeMillis()) + File(url).name
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val myDir = File(downloads, config.getAppName())
        if (!myDir.exists()) myDir.mkdir()
        // If the single-level mkdir failed, mkdirs also creates missing parent folders; a folder
        // that still doesn't exist makes copyFile throw, giving null.
        if (!myDir.exists()) myDir.mkdirs()
        val file = File(myDir, fileName)
        // getOrNull drops the exception, so callers see only null on failure.
        return copyFile(url, file).getOrNull()
    }


    private suspend fun copyFile(
        sourceFile: String, destinationFile: File
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            // The url is opened as a local file path, not fetched over a network; use closes both
            // streams even when copying throws.
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destinationFile).use { output ->
                    input.copyTo(output)
                }
            }
            return@withContext Result.success(destinationFile.path)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext Result.failure(e)
        }
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }
}
