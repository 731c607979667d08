package com.main.coreai.network.api.errorObservable

import il.h_2
import il.w_2
import il.x
import model.ErrorBody
import pk.E_2
import java.io.IOException

/**
 * Only the HTTP kinds carry url, response and retrofit. NETWORK and UNEXPECTED carry the cause
 * instead.
 */
class RetrofitException(
    message: String?,
    private val url: String?,
    private val response: w_2<*>?,
    val kind: Kind,
    private val exception: Throwable?,
    private val retrofit: x?
) : RuntimeException(message, exception) {
    /**
     * Set only by loadErrorBody, so it stays null unless built by createHttpErrorWithData and
     * conversion succeeded.
     */
    private var errorBody: ErrorBody<*>? = null

    // Converts the response's error body right away and keeps the result
    private fun loadErrorBody() {
        // An IOException during conversion is dropped, leaving errorBody null instead of failing
        // creation.
        try {
            if (response?.d() != null) {
                errorBody = convertErrorBody(ErrorBody::class.java) as ErrorBody<*>?
            }
        } catch (ignored: IOException) {
        }
    }

    @Throws(IOException::class)
    fun convertErrorBody(type: Class<*>): Any? {
        // Returns null when there is no retrofit or d() yields null, as with NETWORK and
        // UNEXPECTED errors.
        if (response?.d() != null && retrofit != null) {
            val converter: h_2<E_2, Any> = retrofit.h(
                type, arrayOfNulls(0)
            )
            return response?.d()?.let { converter.convert(it) }
        }
        return null
    }

    enum class Kind {
        NETWORK, HTTP, HTTP_422_WITH_DATA, UNEXPECTED
    }

    companion object Factory {
        fun createHttpError(
            url: String,
            response: w_2<*>?,
            retrofit: x
        ): RetrofitException {
            // With a null response the message reads "null null".
            val message = response?.b().toString() + " " + response?.f()
            return RetrofitException(message, url, response, Kind.HTTP, null, retrofit)
        }

        fun createHttpErrorWithData(
            url: String,
            response: w_2<*>?,
            retrofit: x
        ): RetrofitException {
            val message = response?.b().toString() + " " + response?.f()
            val retrofitException = RetrofitException(
                message, url, response, Kind.HTTP_422_WITH_DATA, null, retrofit
            )
            // Conversion runs here, once, at creation time.
            retrofitException.loadErrorBody()
            return retrofitException
        }

        fun createNetworkError(exception: IOException): RetrofitException {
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
