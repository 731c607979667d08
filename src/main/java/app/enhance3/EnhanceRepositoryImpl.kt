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
     * enhancement. A success may still carry a null URL if the response has no data.
     */
    override suspend fun genEnhanceImageAi(imagePath: String): ApiResult<String?> {
        // The whole upload-and-submit flow runs on Dispatchers.IO, so callers may start this from
        // the main thread.
        return withContext(Dispatchers.IO) {
            handlerApiWithImageRepo.callApiWithImage(
                path = imagePath,
                getUploadLinkApi = enhanceServiceAI::getPresignedLink,
                callEffectApi = {
                    val response = enhanceServiceAI.submitImageEnhance(
                        EnhanceRequest(
                            link = it
                        )
                    )
                    // Map the service response to the result URL or an error with the response code
                    if (response.isSuccess) ApiResult.Success(response.data?.data?.url)
                    else ApiResult.Error(
                        errorThrowable = Throwable(response.message), response.code
                    )
                },
                keyType = "enhance"
            )
        }
    }
}
