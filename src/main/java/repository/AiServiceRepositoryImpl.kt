package repository

import app.api.RestoreApi
import app.beautify2.RestoreRequest
import app.network4.ApiResult
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.AdResult

/**
 * Uploads the photo through a presigned link, submits that link for restoration and downloads the result, on the
 * IO dispatcher. Error codes as HandlerApiWithImageRepo gives them, or the submit's HTTP status.
 */
class AiServiceRepositoryImpl(
    private val restoreApi: RestoreApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo,
) : AiServiceRepository {

    override suspend fun generate(imagePath: String): AdResult = withContext(Dispatchers.IO) {
        val result = handlerApiWithImageRepo.callApiWithImages(
            filePaths = listOf(imagePath),
            getLinkApi = { restoreApi.getPresignedLink() },
            handleResponse = {
                val response = restoreApi.submitRestore(RestoreRequest(it[0]))
                if (response.isSuccessful) ApiResult.Success(response.body()?.data?.url)
                else ApiResult.Error(Throwable(response.message()), response.code())
            },
            fileType = "restore"
        )
        when (result) {
            is ApiResult.Success<*> -> AdResult.Success(result.data)
            is ApiResult.Error -> AdResult.Error(result.error, result.code)
        }
    }
}
