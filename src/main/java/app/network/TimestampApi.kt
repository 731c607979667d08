/*
 * Retrofit interface with one suspend GET to /timestamp, returning the raw Response so callers can
 * check its status.
 */
package app.network

import com.elrino.beauty_full.utils.data.network.model.TimeStampResponse
import retrofit2.Response
import retrofit2.http.GET

interface TimestampApi {
    @GET("/timestamp")
    suspend fun getTimestamp(): Response<TimeStampResponse>
}
