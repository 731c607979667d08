package app.api

import api.makeup.BaseApi
import app.network.model.PresignedLink
import enhance.EnhanceRequest
import enhance.EnhanceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Enhance endpoints: a presigned link to upload the image to, then a submit whose response carries the URL of the
 * enhanced image. The upload itself goes through [BaseApi.send].
 */
interface ImageEnhanceApi : BaseApi {

    @GET("/api/v5/enhance/presigned-link")
    suspend fun getPresignedLink(): Response<PresignedLink>

    @POST("/api/v5/enhance")
    suspend fun submitImageEnhance(@Body request: EnhanceRequest): Response<EnhanceResponse>
}
