package com.main.coreai.network.api.core

import com.main.coreai.network.api.errorObservable.RxErrorHandlingCallAdapterFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the AI generator's ApiService. The system property "backend.url", when set, replaces the
 * backend's address (a stand-in on this machine).
 */
object ApiClient {
    fun build(): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("backend.url") ?: "https://api-image.example/")
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)
}

/** A request runs on the IO scheduler and reports on the main thread. */
fun <T> Observable<T>.rxDefaultRequest(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
