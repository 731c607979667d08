/*
 * Sends an image-expand request on the IO dispatcher. The shared image helper uploads the single
 * file in params through a presigned link from the API. The params are then resubmitted with the
 * file replaced by the first uploaded URL. An HTTP success maps to Success carrying data.url, and
 * any other status maps to Error with the message and status code.
 */
package app.wellevex.expand

import app.ai.ExpandAiParams
import app.api.ImageSynevanApi
import app.network4.ApiResult
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.expand.ExpandRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Synevan repository.
 *
 * Returns `data.url` from the synevan response.
 */
class ExpandRepositoryImpl(
    private val expandService: ImageSynevanApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : ExpandRepository {

    override suspend fun genExpandAi(params: ExpandAiParams): ApiResult =
        withContext(Dispatchers.IO) {
            // The local file becomes the only path handed to the upload helper.
            val multipart = params.file
            handlerApiWithImageRepo.callApiWithImages(
                filePaths = listOf(multipart),
                getLinkApi = { expandService.getPresignedLink() },
                handleResponse = { urls ->
                    val paramsUpload = params.copy(file = urls[0])
                    val resultLink = expandService.submitSynevan(paramsUpload)
                    if (resultLink.isSuccessful) {
                        // The URL is null when the body, data or url is absent, even though the
                        // HTTP call succeeded.
                        ApiResult.Success(resultLink.body()?.data?.url)
                    } else {
                        ApiResult.Error(Throwable(resultLink.message()), resultLink.code())
                    }
                },
                fileType = "expand"
            )
        }
}
