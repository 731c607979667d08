/*
 * Retrofit endpoints of the face-beauty service: fetch a presigned link, then post the request;
 * both suspend and return the raw Response, so callers check the HTTP status themselves.
 */
package app.api

import api.makeup.BaseApi
import app.beauty.request.BeautyRequest
import app.beauty.request.BeautyResponseData
import app.network.model.PresignedLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BeautyApi : BaseApi {

    @GET("/api/v5/face-beauty/presigned-link")
    suspend fun getPresignedLink(): Response<PresignedLink>

    @POST("/api/v5/face-beauty")
    suspend fun submitBeautyRequest(@Body request: BeautyRequest): Response<BeautyResponse>

    class BeautyResponse(val data: BeautyResponseData?)
}
