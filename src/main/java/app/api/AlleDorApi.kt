package app.api

import api.makeup.BaseApi
import app.alledor.AlleDorResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The AI-art endpoint: the photo as a form file with the style's id and a prompt; the answer links to the result.
 */
interface AlleDorApi : BaseApi {

    @Multipart
    @POST("api/v3/image-ai")
    suspend fun generate(
        @Part file: MultipartBody.Part,
        @Part("styleId") styleId: RequestBody,
        @Part("prompt") prompt: RequestBody,
    ): Response<AlleDorResponse>
}
