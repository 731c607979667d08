/*
 * Runs clothes-changing generation against a remote API. genClothesChangingAi hands the work to
 * HandlerApiWithImageRepo, passing one lambda that fetches a presigned link and another that
 * submits the job once the handler supplies the image reference. getPreSignedLink and
 * pushImageToServer wrap the same link and upload calls on the IO dispatcher and turn each HTTP
 * response into an ApiResult instead of throwing.
 */
package clothes.ai

import app.api.ClothesChangingApi
import app.clothes.ClothesChangingRequest
import app.network4.ApiResult
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.utils.FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale

class ClothesRepositoryImpl(
    private val clothesService: ClothesChangingApi,
    private val apiHandler: HandlerApiWithImageRepo,
) : ClothesRepository {

    override suspend fun genClothesChangingAi(
        filePath: String,
        defaultClothes: String,
        props: String,
        aspectRatio: String
    ): ApiResult {
        // The callback destructures the first component of the value the handler passes and sends
        // it as the image reference. A failed submit throws with the HTTP message, and a
        // successful one with no body yields Success(null).
        val result = apiHandler.callApiWithImages(
            filePaths = listOf(filePath),
            getLinkApi = { clothesService.getPresignedLink() },
            handleResponse = { (it) ->
                val resGen = clothesService.submitClothesChanging(
                    ClothesChangingRequest(it, defaultClothes, props, aspectRatio)
                )
                if (!resGen.isSuccessful) throw Exception(resGen.message()) else ApiResult.Success(resGen.body()?.data?.result)
            },
            fileType = "clothes"
        )
        return result
    }

    override suspend fun getPreSignedLink(): ApiResult =
        withContext(Dispatchers.IO) {
            val response = clothesService.getPresignedLink()
            val body = response.body()
            // Success needs both a 2xx status and a non-null body; otherwise the error carries the
            // HTTP status code.
            if (response.isSuccessful && body != null) {
                ApiResult.Success(data = body.data)
            } else {
                ApiResult.Error(error = Throwable(message = "Error"), code = response.code())
            }
        }

    override suspend fun pushImageToServer(
        url: String,
        filePath: String
    ): ApiResult = withContext(Dispatchers.IO) {
        // The upload uses the path returned by FileHelper.preProcessingPath for the "clothes" tag,
        // not the caller's original path.
        val file = File(FileHelper.preProcessingPath(filePath, "clothes"))

        // toMimePart throws IllegalArgumentException for any extension other than jpg, jpeg or
        // png, so such files fail before a request is sent.
        val response = clothesService.send(url, file.toMimePart())
        if (response.isSuccessful) ApiResult.Success(data = "Success")
        else ApiResult.Error(error = Throwable(message = "Error"), code = response.code())
    }

    // Picks the media type from the file extension; only PNG and JPEG are accepted.
    private fun File.toMimePart(): RequestBody {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "PHOTO.JPG"
        // matches "jpg".
        val ext = this.extension.lowercase(Locale.ROOT)
        return when (ext) {
            "jpg", "jpeg" -> this.asRequestBody("image/jpeg".toMediaTypeOrNull())
            "png" -> this.asRequestBody("image/png".toMediaTypeOrNull())
            else -> throw IllegalArgumentException("Only PNG or JPG files are supported")
        }
    }
}
