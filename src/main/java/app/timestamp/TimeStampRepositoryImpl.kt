/*
 * Fetches a server timestamp on the IO dispatcher and returns the outcome as a Result instead of
 * throwing.
 */
package app.timestamp

import app.network.TimestampApi
import com.elrino.beauty_full.utils.data.network.model.TimeStampResponse
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeStampRepositoryImpl(
    private val timeStampService: TimestampApi
) : TimeStampRepository {

    override suspend fun getTimeStampFromServer(): Result<Long> = withContext(Dispatchers.IO) {
        return@withContext try {
            val serverTimestamp = timeStampService.getTimestamp()
            // A successful response without data or a timestamp becomes a failure carrying
            // NullPointerException("time_stamp_null"). A non-success status becomes a failure
            // carrying the HTTP message.
            if (serverTimestamp.isSuccessful) {
                val response: TimeStampResponse? = serverTimestamp.body()

                val data = response?.data
                val timestamp = data?.timestamp

                timestamp?.let { Result.success(it) }
                    ?: Result.failure(
                        NullPointerException("time_stamp_null")
                    )
            } else Result.failure(
                Throwable(serverTimestamp.message())
            )
        } catch (e: Exception) {
            // Any Exception raised by the call, such as a network error, is returned as a failure.
            Result.failure(e)
        }
    }
}
