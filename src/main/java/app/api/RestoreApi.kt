package app.api

import api.makeup.BaseApi
import app.beautify2.RestoreRequest
import app.beautify2.RestoreResponse
import app.network.model.PresignedLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Restore endpoints: a presigned link to upload the photo to, then a submit whose response carries the URL of the
 * restored image. The upload itself goes through [BaseApi.send].
 */
interface RestoreApi : BaseApi {

    @GET("/api/v5/restore/presigned-link")
    suspend fun getPresignedLink(): Response<PresignedLink>

    @POST("/api/v5/restore")
    suspend fun submitRestore(@Body request: RestoreRequest): Response<RestoreResponse>
}
