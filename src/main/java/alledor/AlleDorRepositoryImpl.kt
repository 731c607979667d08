/*
 * Sends the photo at the request's original path to the art service and wraps the reply as an
 * ApiResult. The call runs on Dispatchers.IO and goes through
 * HandlerApiWithImageRepo.callApiWithImages, which gets an empty file list and a link step that
 * throws if it is ever called.
 */
package alledor

import app.api.AlleDorApi
import app.network4.ApiResult
import com.elrino.aigenerate.network.repository.alledor.AlleDorRepository
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import request.GenerateRequest
import java.io.File

class AlleDorRepositoryImpl(
    private val service: AlleDorApi,
    private val errorHandler: HandlerApiWithImageRepo,
) : AlleDorRepository {

    /**
     * Posts the photo with the style's id; a success holds the downloaded result file. The form post needs no
     * upload link, so the handler only maps failures and downloads the result.
     */
    override suspend fun genArtAi(result: GenerateRequest): ApiResult = withContext(Dispatchers.IO) {
        errorHandler.callApiWithImages(
            filePaths = emptyList(),
            getLinkApi = { error("the art form post takes the file itself") },
            handleResponse = {
                val file = File(result.originalImagePath)
                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                val text = "text/plain".toMediaTypeOrNull()
                val response = service.generate(part, result.styleId.toRequestBody(text), "".toRequestBody(text))
                if (response.isSuccessful) ApiResult.Success(response.body()?.data?.url)
                else ApiResult.Error(Throwable(response.message()), response.code())
            },
            fileType = "alledor",
        )
    }
}
