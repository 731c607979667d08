/*
 * Turns an enqueued Retrofit call into a suspending ApiResult with a 30-second limit. Each
 * function cancels the call when its coroutine is cancelled and maps the callback into Success or
 * Error. On timeout, each returns an Error with code 1002. The two functions contain the same
 * logic.
 */
package app.network4

import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun <T> executeWithTimeout(call: Call<T>): ApiResult {
    val result = withTimeoutOrNull(30.seconds) {
        // If the timeout fires or the caller cancels this coroutine, the handler cancels the HTTP
        // call so the request does not keep running.
        suspendCancellableCoroutine<ApiResult> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // Success wraps the whole Response and not its body, so callers
                            // receive the Response<T> and read body() themselves.
                            continuation.resume(ApiResult.Success(response))
                        } else {
                            // A 2xx reply with no body is reported as an Error carrying the HTTP
                            // status, for example Error(..., 204).
                            continuation.resume(
                                ApiResult.Error(
                                    Throwable("unknown_error_message"),
                                    response.code()
                                )
                            )
                        }
                    } else {
                        // Non-2xx replies keep their status code, so a 404 becomes
                        // Error(Throwable(message), 404).
                        continuation.resume(
                            ApiResult.Error(
                                Throwable(response.message().toString()),
                                response.code()
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Transport failures have no HTTP status, so the fixed code 9999 sets them
                    // apart from server codes.
                    continuation.resume(ApiResult.Error(t, 9999))
                }
            })
        }
    }
    // withTimeoutOrNull yields null only when the limit is reached, and that case is mapped to
    // code 1002.
    return result ?: ApiResult.Error(Throwable("error_time_out_message"), 1002)
}

/**
 * Uses the same enqueue, 30-second limit and result codes as executeWithTimeout, and makes one
 * attempt on the given call.
 */
suspend fun <T> executeWithRetryTimeout(call: Call<T>): ApiResult {
    val result = withTimeoutOrNull(30.seconds) {
        suspendCancellableCoroutine<ApiResult> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            continuation.resume(ApiResult.Success(response))
                        } else {
                            continuation.resume(
                                ApiResult.Error(
                                    Throwable("unknown_error_message"),
                                    response.code()
                                )
                            )
                        }
                    } else {
                        continuation.resume(
                            ApiResult.Error(
                                Throwable(response.message().toString()),
                                response.code()
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resume(ApiResult.Error(t, 9999))
                }
            })
        }
    }
    return result ?: ApiResult.Error(Throwable("error_time_out_message"), 1002)
}
