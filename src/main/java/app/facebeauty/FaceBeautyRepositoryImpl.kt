/*
 * Sends a face beauty edit to the remote beauty API: the options' image goes to a shared image
 * helper together with a presigned-link call, and a final lambda builds the beauty request from
 * the resulting link and submits it.
 */
package app.facebeauty

import app.api.BeautyApi
import app.beauty.BeautyOptions
import app.beauty.request.BeautyRequest
import app.network4.ApiResult
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FaceBeautyRepositoryImpl(
    private val faceBeautyServiceAi: BeautyApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : FaceBeautyRepository {
    private fun buildRequest(
        beautyOptions: BeautyOptions,
        url: String
    ): BeautyRequest {
        // The request carries the uploaded photo's link in place of the local file.
        return BeautyRequest(
            file = url,
            eyes = beautyOptions.eyes,
            vLine = beautyOptions.vLine,
            smile = beautyOptions.smile,
            lipsColor = beautyOptions.lipsColor,
            teethWhitening = beautyOptions.teethWhitening,
            smooth = beautyOptions.smooth,
            denoise = beautyOptions.denoise
        )
    }

    override suspend fun getFaceBeautyAi(beautyOptions: BeautyOptions): ApiResult {
        // The helper and both network calls run on the IO dispatcher, so the caller only suspends
        // while they work.
        return withContext(Dispatchers.IO) {
            handlerApiWithImageRepo.callApiWithImages(
                listOf(beautyOptions.file),
                { faceBeautyServiceAi.getPresignedLink() }, { (url) ->
                    val request = buildRequest(beautyOptions, url)
                    val response = faceBeautyServiceAi.submitBeautyRequest(request)
                    // Any response outside the 2xx range throws, with the HTTP status message as
                    // the exception text.
                    if (!response.isSuccessful) throw Exception(response.message())
                    // Success may hold null when the body, its data or its url is missing.
                    ApiResult.Success(response.body()?.data?.url)
                }, "face_beauty"
            )
        }
    }

}
