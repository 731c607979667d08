package app.api

import api.makeup.BaseApi
import app.beautify2.RestoreResponse
import app.network.model.PresignedLink
import app.removeobject.model.ObjectRemovalRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Remove-object endpoints: one presigned link per uploaded file (image, then mask), then a submit
 * whose response carries the URL of the result image.
 */
interface ObjectRemovalApi : BaseApi {

    @GET("/api/v5/remove-object/presigned-link")
    suspend fun getPresignedLink(): Response<PresignedLink>

    @POST("/api/v5/remove-object")
    suspend fun submitObjectRemoval(@Body request: ObjectRemovalRequest): Response<RestoreResponse>
}
