package app.api

import api.makeup.BaseApi
import app.ai.ExpandAiParams
import app.ai.ExpandResponse
import app.network.model.PresignedLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Expand (synevan, outpainting) endpoints: a presigned link to upload the image to, then a submit with the side
 * scales whose response carries the URL of the expanded image. The upload itself goes through [BaseApi.send].
 */
interface ImageSynevanApi : BaseApi {

    @GET("/api/v5/synevan/presigned-link")
    suspend fun getPresignedLink(): Response<PresignedLink>

    @POST("/api/v5/synevan")
    suspend fun submitSynevan(@Body request: ExpandAiParams): Response<ExpandResponse>
}
