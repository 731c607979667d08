/*
 * A repository that runs an image-based job on Dispatchers.IO through HandlerApiWithImageRepo. It
 * passes the image path, a call that fetches a presigned link, a call that submits the job, and
 * the name "face_beauty". The submit call builds a BodyRequest from the id it is handed, the seed,
 * and the output type.
 */
package app.torritix

import app.api.BeautyApi
import app.beauty.request.BodyRequest
import app.network4.ApiResult
import com.elrino.aigenerate.network.repository.torritix.TorriTixRepository
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TorriTixRepositoryImpl(
    private val torriTixService: BeautyApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : TorriTixRepository {
    override suspend fun genTorriTixImageAi(
        imagePath: String,
        bodySeed: Int,
        type: String
    ): Any {
        return withContext(Dispatchers.IO) {
            handlerApiWithImageRepo.callApiWithImage(
                imagePath,
                {
                    torriTixService.getPresignedLink()
                },
                { torriTixPress ->
                    val result = torriTixService.submitBeautyJob(
                        BodyRequest(
                            fileId = torriTixPress, number_of_smile = bodySeed,
                            type_output = type
                        )
                    )
                    // A successful response becomes ApiResult.Success with the nested data url,
                    // which is null if either data level is missing. Any other response throws an
                    // Exception carrying the response's error message.
                    if (result.isSuccess()) {
                        val data = result.data?.data
                        ApiResult.Success(url = data?.url)
                    } else {
                        throw Exception(result.errorMessage())
                    }

                },
                "face_beauty"
            )
        }
    }
}
