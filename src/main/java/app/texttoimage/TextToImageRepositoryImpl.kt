/*
 * Asks the text-to-image service for an image, downloads the returned image into a "texttoimage"
 * folder under the app cache and returns its local path. The network call and download run on the
 * IO dispatcher. Any thrown error is logged and becomes null, and a response without a url also
 * yields null.
 */
package app.texttoimage

import android.content.Context
import android.util.Log
import app.api.TextToImageApi
import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextToImageRepositoryImpl(
    val context: Context,
    val service: TextToImageApi
) : TextToImageGeneratorRepository {

    companion object

    // Downloads the image at the given url into the cache folder and returns its local path.
    private suspend fun saveImageToCache(url: String): String {
        service.getTextToImageResult(url).use { body ->
            val fileName = url.substringAfterLast("/").ifEmpty { "cache.jpg" }
            val cacheDir = File(context.cacheDir, "texttoimage")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val file = File(cacheDir, fileName)
            val stream = FileOutputStream(file)

            // If the copy fails, the partial file is deleted and the stream is closed before
            // getOrThrow rethrows the error.
            val copied = runCatching {
                body.inputStream().copyTo(stream)
            }.onFailure {
                file.delete()
            }
            stream.close()
            copied.getOrThrow()
            return file.absolutePath
        }
    }

    override suspend fun generateImageFromText(options: TextToImageOptions): String? {
        return withContext(Dispatchers.IO) {
            try { val textToImageResponse = service.generateImageFromText(options)
                val textToImageResponseData = textToImageResponse.data
                val imageUrl = textToImageResponseData?.url
                val path = imageUrl?.let {
                    // A relative url such as "img/1.jpg" gets the host prefixed. The check is
                    // contains, not startsWith.
                    val fullImageUrl = if (!it.contains("https://cdn.imagehost.example/")) {
                        "https://cdn.imagehost.example/" + it
                    } else {
                        it
                    }

                    saveImageToCache(url = fullImageUrl)
                }

                Log.d("TextToImageGeneratorRepository", "Image path on device: $path")
                path
            } catch (t: Throwable) {
                Log.e("TextToImageGeneratorRepository", "Generate text to image error: ${t.message}")
                null
            }
        }
    }
}
