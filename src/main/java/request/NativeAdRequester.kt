/*
 * Turns a Retrofit callback call into a suspending request that ends in an AdResult within 30
 * seconds. fetchWithTimeout enqueues the call. It resumes with Success holding the whole Response
 * when the body is non-null, and with Error for a null body, an HTTP error or a transport failure.
 * On timeout it cancels the call and returns Error with code 1002.
 */
package request

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class NativeAdRequester {
    companion object {
        suspend fun <T> fetchWithTimeout(call: Call<T>): AdResult? {
            val timeout = 30L.toDuration(DurationUnit.SECONDS)
            return withTimeoutOrNull(timeout) {
                suspendCancellableCoroutine<AdResult> { continuation ->
                    continuation.invokeOnCancellation { call.cancel() }
                    call.enqueue(object : Callback<T> {
                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // Success carries the Response itself, not its body, so
                                    // callers read body() from it.
                                    continuation.resume(AdResult.Success(response))
                                } else {
                                    continuation.resume(
                                        AdResult.Error(
                                            Throwable("unknown_error_message"),
                                            response.code()
                                        )
                                    )
                                }
                            } else {
                                continuation.resume(
                                    AdResult.Error(
                                        Throwable(response.message().toString()),
                                        response.code()
                                    )
                                )
                            }
                        }

                        override fun onFailure(call: Call<T>, t: Throwable) {
                            // A transport failure has no HTTP status, so code 9999 marks it.
                            continuation.resume(AdResult.Error(t, 9999)) // Treat as failure due to exception
                        }
                    })
                }
            } ?: AdResult.Error(Throwable("error_time_out_message"), 1002) // Timeout case
        }
    }
}
