package app.api

import api.makeup.BaseApi
import app.clothes.ClothesChangingRequest
import app.clothes.ClothesChangingResponse
import app.network.model.PresignedLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Hair and outfit endpoints: a presigned link to upload the photo to, then a submit whose response carries the URL
 * of the changed image. The upload itself goes through [BaseApi.send].
 */
interface ClothesChangingApi : BaseApi {

    @GET("/api/v5/clothes/presigned-link")
    suspend fun getPresignedLink(): Response<PresignedLink>

    @POST("/api/v5/clothes")
    suspend fun submitClothesChanging(@Body request: ClothesChangingRequest): Response<ClothesChangingResponse>
}
