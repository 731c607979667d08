/*
 * Declares a Retrofit PUT that sends a raw request body to a full URL given on each call.
 */
package api.makeup

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface BaseApi {

    @PUT
    suspend fun send(@Url path: String, @Body request: RequestBody): Response<ResponseBody>
}
