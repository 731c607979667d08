/*
 * Wraps failures of Retrofit calls in one runtime exception tagged with a Kind, so callers can
 * tell network, HTTP and unexpected failures apart. The Factory methods pick the Kind and build
 * the message from the status code and reason. Only createHttpErrorWithData also converts the
 * error body when it builds the exception, through the Retrofit instance's converter.
 * convertErrorBody can be called later for any class; it returns null unless there is both a
 * response with an error body and a Retrofit instance.
 */
package com.main.coreai.network.api.errorObservable

import model.ErrorBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

class RetrofitException(
    message: String?,
    private val url: String?,
    private val response: Response<*>?,
    val kind: Kind,
    private val exception: Throwable?,
    private val retrofit: Retrofit?
) : RuntimeException(message, exception) {
    /**
     * Stays null unless loadErrorBody ran and the conversion succeeded.
     */
    private var errorBody: ErrorBody<*>? = null

    // Converts the response's error body right away and keeps the result
    private fun loadErrorBody() {
        // An IOException from the converter is dropped and leaves errorBody null; other exceptions
        // reach the factory caller.
        try {
            if (response?.errorBody() != null) {
                errorBody = convertErrorBody(ErrorBody::class.java) as ErrorBody<*>?
            }
        } catch (ignored: IOException) {
        }
    }

    @Throws(IOException::class)
    fun convertErrorBody(type: Class<*>): Any? {
        if (response?.errorBody() != null && retrofit != null) {
            // Retrofit picks a converter from the raw error body to the given type, with no
            // annotations to guide the choice.
            val converter: Converter<ResponseBody, Any> = retrofit.responseBodyConverter(
                type, arrayOfNulls(0)
            )
            return response?.errorBody()?.let { converter.convert(it) }
        }
        return null
    }

    enum class Kind {
        NETWORK, HTTP, HTTP_422_WITH_DATA, UNEXPECTED
    }

    companion object Factory {
        fun createHttpError(
            url: String,
            response: Response<*>?,
            retrofit: Retrofit
        ): RetrofitException {
            // A 404 response with reason "Not Found" gives the message "404 Not Found".
            val message = response?.code().toString() + " " + response?.message()
            return RetrofitException(message, url, response, Kind.HTTP, null, retrofit)
        }

        fun createHttpErrorWithData(
            url: String,
            response: Response<*>?,
            retrofit: Retrofit
        ): RetrofitException {
            val message = response?.code().toString() + " " + response?.message()
            val retrofitException = RetrofitException(
                message, url, response, Kind.HTTP_422_WITH_DATA, null, retrofit
            )
            retrofitException.loadErrorBody()
            return retrofitException
        }

        fun createNetworkError(exception: IOException): RetrofitException {
            // The IOException is kept as the cause; url, response and retrofit stay null, so
            // convertErrorBody returns null.
            return RetrofitException(exception.message, null, null, Kind.NETWORK, exception, null)
        }

        fun createUnexpectedError(exception: Throwable): RetrofitException {
            return RetrofitException(
                exception.message,
                null,
                null,
                Kind.UNEXPECTED,
                exception,
                null
            )
        }
    }
}
