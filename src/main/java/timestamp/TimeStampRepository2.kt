/*
 * Fetches a server timestamp on the IO dispatcher and wraps every outcome in a Result instead of
 * throwing.
 */
package timestamp

import app.network.TimestampApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeStampRepository2(
    private val timeStampService: TimestampApi
) : AiServiceRepository {

    override suspend fun getTimeStampFromServer(): Result<Long> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val response = timeStampService.getTimestamp()
                // Non-2xx responses fail with the HTTP message, and a 2xx with a missing body,
                // data or timestamp fails with a NullPointerException.
                if (response.isSuccessful) {
                    val timestamp = response.body()?.data?.timestamp
                    if (timestamp != null) {
                        Result.success(timestamp)
                    } else {
                        Result.failure(NullPointerException("time_stamp_null"))
                    }
                } else {
                    Result.failure(Throwable(response.message()))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
