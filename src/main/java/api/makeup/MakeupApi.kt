/*
 * Adds two makeup endpoints to BaseApi's PUT; both suspend and return the raw Retrofit Response,
 * so callers check the status code and body themselves.
 */
package api.makeup

import app.beautify2.BeautifyTemplateRequest
import app.beautify2.RestoreResponse
import app.network.model.PresignedLink
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MakeupApi : BaseApi {

    @GET("/api/v5/makeup/presigned-link")
    suspend fun getPresignedLink(): Response<PresignedLink>

    @POST("/api/v5/makeup")
    suspend fun uploadMakeup(@Body request: BeautifyTemplateRequest): Response<RestoreResponse>
}
