package app.api

import api.makeup.BaseApi
import app.fitting4.FittingRequest
import app.fitting4.FittingResponse
import app.network.model.PresignedLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Fitting endpoints: a presigned link for each image to upload (the person, then the garment), then a
 * submit whose response carries the link of the fitted image. The upload itself goes through [BaseApi.send].
 */
interface FittingApi : BaseApi {

    @GET("/api/v5/fitting/presigned-link")
    suspend fun getPresignedLink(): Response<PresignedLink>

    @POST("/api/v5/fitting")
    suspend fun submitFitting(@Body request: FittingRequest): Response<FittingResponse>
}
