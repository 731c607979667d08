package app.fitting5

import app.api.FittingApi
import app.fitting4.FittingRequest
import app.logging.TimestampLogger
import app.network4.ApiResult
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FittingRepositoryImpl(
    private val fittingServiceAI: FittingApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : FittingRepository {
    override suspend fun fittingImage(
        inputImagePath: String,
        clotheImagePath: String,
        clothType: String
    ): ApiResult =
        withContext(Dispatchers.IO){
            TimestampLogger.log("FittingRepository", "fittingImage inputImagePath: $inputImagePath, clotheImagePath: $clotheImagePath")
            handlerApiWithImageRepo.callApiWithImages(
                filePaths = listOf(inputImagePath, clotheImagePath),
                getLinkApi = {
                    fittingServiceAI.getPresignedLink()
                },
                handleResponse = { urls ->
                    if (urls.size != 2) {
                        // Any URL count other than two fails with code 9999 without submitting.
                        return@callApiWithImages ApiResult.Error(Throwable("Invalid response"), 9999)
                    }

                    val data = FittingRequest(
                        inputImage = urls[0],
                        clothImage = urls[1],
                        clothType = clothType
                    )
                    val response = fittingServiceAI.submitFitting(data)
                    if (response.isSuccessful) {
                        // A missing body or a missing data field yields Success with a null path.
                        val data = response.body()
                        ApiResult.Success(data?.data?.path)
                    } else {
                        // A non-success response carries the HTTP message and status code.
                        ApiResult.Error(Throwable(response.message()), response.code())
                    }
                },
                fileType = "fitting"
            )
        }
}
