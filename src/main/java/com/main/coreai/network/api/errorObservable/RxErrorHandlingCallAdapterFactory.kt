/*
 * Wraps the RxJava2 call adapter so that any error from an adapted Observable reaches subscribers
 * as a RetrofitException. get asks the lazily built RxJava2 factory for an adapter and wraps it,
 * and adapt maps each error through toRetrofitException. HTTP statuses 422, 400 and 302 get the
 * error-body conversion, other HTTP errors get only a message, IOExceptions become network errors
 * and anything else is unexpected.
 */
package com.main.coreai.network.api.errorObservable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Type

class RxErrorHandlingCallAdapterFactory() : CallAdapter.Factory() {
    /**
     * Built on the first get call and reused after that.
     */
    private val delegate = lazy<RxJava2CallAdapterFactory> { createRxAdapter() }

    private fun getRxAdapter() = delegate.value

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return ErrorHandlingCallAdapter(retrofit, getRxAdapter().get(returnType, annotations, retrofit) as CallAdapter<out Any, *>)
    }

    private class ErrorHandlingCallAdapter<R> internal constructor(
        private val retrofit: Retrofit,
        wrapped: CallAdapter<R, *>
    ) :
        CallAdapter<R, Observable<Any?>> {
        private val wrappedCallAdapter: CallAdapter<R, *> = wrapped

        override fun responseType(): Type {
            // Passes on the wrapped adapter's response type, so Retrofit chooses the body
            // converter that adapter expects.
            return wrappedCallAdapter.responseType()
        }

        override fun adapt(call: Call<R>): Observable<Any?> {
            val toErrorObservable: (Throwable) -> ObservableSource<Any?> = { e: Throwable -> Observable.error(toRetrofitException(e)) }
            // If the wrapped result is not an Observable, the call yields Observable.empty() instead.
            return (wrappedCallAdapter.adapt(call) as? Observable<Any?>)?.onErrorResumeNext { o: Throwable -> toErrorObservable(o) } ?: Observable.empty()
        }

        private fun toRetrofitException(e: Throwable): RetrofitException {
            // A 404 becomes Kind.HTTP, with the url read from the request of the raw response.
            if (e is HttpException) {
                val response = e.response()
                // These status codes carry an error body that gets converted
                return if (e.code() == 422 || e.code() == 400 || e.code() == 302) {
                    RetrofitException.createHttpErrorWithData(
                        response?.raw()?.request?.url.toString(),
                        response,
                        retrofit
                    )
                } else RetrofitException
                    .createHttpError(
                        response?.raw()?.request?.url.toString(), response,
                        retrofit
                    )
            }
            // Errors that are not HTTP errors keep the original throwable as their cause.
            return if (e is IOException) {
                RetrofitException.createNetworkError(e)
            } else RetrofitException
                .createUnexpectedError(e)
        }
    }

    companion object {
        fun create(): CallAdapter.Factory {
            return RxErrorHandlingCallAdapterFactory()
        }

        private fun createRxAdapter(): RxJava2CallAdapterFactory {
            // Calls are subscribed on Schedulers.io(), so callers need not call subscribeOn
            // themselves.
            return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        }
    }
}
