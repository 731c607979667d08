package app.enhance3

import app.api.ImageEnhanceApi
import app.network4.ApiResult
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepository
import enhance.EnhanceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnhanceRepositoryImpl(
    private val enhanceServiceAI: ImageEnhanceApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : EnhanceRepository {

    /**
     * Uploads the image at imagePath through a presigned link, then submits that link for
     * enhancement. A success holds the downloaded result file, or null if the response has no data.
     */
    override suspend fun genEnhanceImageAi(imagePath: String): ApiResult {
        // The whole upload-and-submit flow runs on Dispatchers.IO, so callers may start this from
        // the main thread.
        return withContext(Dispatchers.IO) {
            handlerApiWithImageRepo.callApiWithImages(
                filePaths = listOf(imagePath),
                getLinkApi = enhanceServiceAI::getPresignedLink,
                handleResponse = {
                    val response = enhanceServiceAI.submitImageEnhance(
                        EnhanceRequest(
                            link = it[0]
                        )
                    )
                    // Map the service response to the result URL or an error with the response code
                    if (response.isSuccessful) ApiResult.Success(response.body()?.data?.url)
                    else ApiResult.Error(
                        Throwable(response.message()), response.code()
                    )
                },
                fileType = "enhance"
            )
        }
    }
}
