/*
 * Turns a Retrofit callback-style call into a suspending FetchResult bounded by a timeout. The
 * call is enqueued inside suspendCancellableCoroutine, each callback branch resumes it once, and
 * withTimeoutOrNull maps expiry to a fixed timeout error.
 */
package app.fetch

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Enqueues [call] and waits at most 30 seconds for its result.
 *
 * @return [FetchResult]
 */
suspend fun <T> fetchWithTimeout(
    call: Call<T>,
): FetchResult {
    val TIME_OUT_ERROR_CODE = 1002

    // After 30 seconds the block is cancelled, which cancels the call through
    // invokeOnCancellation, and the null result falls to the elvis error with code 1002.
    return withTimeoutOrNull(
        timeout = 30L.toDuration(DurationUnit.SECONDS)
    ) {
        suspendCancellableCoroutine<FetchResult> { c ->
            c.invokeOnCancellation { call.cancel() }
            call.enqueue(
                object : Callback<T> {

                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        // Non-2xx replies become an Error with the HTTP message and status, so a
                        // 404 yields code 404.
                        if (!response.isSuccessful) {
                            c.resume(
                                FetchResult.Error(
                                    error = Throwable(response.message().toString()),
                                    code = response.code()
                                )
                            )
                        } else if (response.body() != null) {
                            // The whole Response is wrapped, not just its body.
                            c.resume(
                                FetchResult.Success(
                                    data = response
                                )
                            )
                        } else {
                            // A 2xx reply with a null body, such as a 204, is reported as an error
                            // with its status.
                            c.resume(
                                FetchResult.Error(
                                    error = Throwable("unknown_error_message"),
                                    code = response.code()
                                )
                            )
                        }
                    }

                    // Transport failures use code 9999, apart from HTTP statuses and the timeout
                    // code.
                    override fun onFailure(call: Call<T>, t: Throwable) {
                        c.resume(
                            FetchResult.Error(
                                error = t,
                                code = 9999
                            )
                        )
                    }
                }
            )
        }
    } ?: FetchResult.Error(
        error = Throwable("error_time_out_message"),
        code = TIME_OUT_ERROR_CODE
    )
}
