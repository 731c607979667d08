package com.main.coreai.network.api.errorObservable

import Li.f_2
import il.d_2
import il.e_2
import il.x
import jl.g_2
import qj.a_2
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Type

/**
 * Wraps the adapter from createRxAdapter so any error reaching the returned stream is a
 * RetrofitException.
 */
class RxErrorHandlingCallAdapterFactory() : e_2.a_2() {
    /**
     * Built once on first use and shared by every adapter this factory returns.
     */
    private val delegate = lazy<g_2> { createRxAdapter() }

    private fun getRxAdapter() = delegate.value

    override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: x): e_2<*, *>? {
        return ErrorHandlingCallAdapter(retrofit, getRxAdapter().a(returnType, annotations, retrofit) as e_2<out Any, *>)
    }

    private class ErrorHandlingCallAdapter<R> internal constructor(
        private val retrofit: x,
        wrapped: e_2<R, *>
    ) :
        e_2<R, Li.e_2<Any?>> {
        private val wrappedCallAdapter: e_2<R, *> = wrapped

        override fun a(): Type {
            return wrappedCallAdapter.a()
        }

        override fun b(call: d_2<R>): Li.e_2<Any?> {
            val toErrorObservable: (Throwable) -> f_2<Any?> = { e: Throwable -> Li.e_2.j(toRetrofitException(e)) }
            // If the wrapped result is not an Li.e_2, the call yields Li.e_2.i() instead.
            return (wrappedCallAdapter.b(call) as? Li.e_2<Any?>)?.p { o: Throwable -> toErrorObservable(o) } ?: Li.e_2.i()
        }

        private fun toRetrofitException(e: Throwable): RetrofitException {
            if (e is HttpException) {
                // When the response or any step of the url chain is null, the url becomes the
                // string "null".
                val response = e.response()
                // These status codes carry an error body that gets converted
                return if (e.code() == 422 || e.code() == 400 || e.code() == 302) {
                    // 400 and 302 also map to HTTP_422_WITH_DATA. Any other status gets HTTP with
                    // no body conversion.
                    RetrofitException.createHttpErrorWithData(
                        response?.g()?.C0()?.j().toString(),
                        response,
                        retrofit
                    )
                } else RetrofitException
                    .createHttpError(
                        response?.g()?.C0()?.j().toString(), response,
                        retrofit
                    )
            }
            // Anything neither HTTP nor IOException is reported as UNEXPECTED.
            return if (e is IOException) {
                RetrofitException.createNetworkError(e)
            } else RetrofitException
                .createUnexpectedError(e)
        }
    }

    companion object {
        fun create(): e_2.a_2 {
            return RxErrorHandlingCallAdapterFactory()
        }

        private fun createRxAdapter(): g_2 {
            return g_2.e(a_2.b())
        }
    }
}
