/*
 * Builds the MakeupApi Retrofit service on top of one shared OkHttpClient. obtain() returns a
 * process-wide singleton created with double-checked locking. The client is built lazily on the
 * first createApi call, with 30-second connect, read and write timeouts, retry on connection
 * failure, and two interceptors. Each createApi call builds a fresh Retrofit whose root URL comes
 * from the backend.url system property or a built-in default.
 */
package app.network2

import api.makeup.MakeupApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import factory.FactoryProvider
import interceptor.IntegrityListener
import interceptor.InterceptorFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ApiClient private constructor() {
    /**
     * Because of by lazy, the client and its interceptors are created when the first Retrofit is
     * built, and every later Retrofit reuses them.
     */
    private val client: OkHttpClient by lazy { createClient() }

    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    private fun buildRetrofit(rootUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(rootUrl)
            .client(client)
            .addConverterFactory(FactoryProvider.provide())
            .build()
    }

    fun createApi(): MakeupApi {
        val retrofit = buildRetrofit(System.getProperty("backend.url") ?: "https://api.example")
        return retrofit.create(MakeupApi::class.java)
    }

    companion object {
        @Volatile
        private var instance: ApiClient? = null

        fun obtain(): ApiClient {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an ApiClient.
            return instance ?: synchronized(this) {
                instance ?: ApiClient().also {
                    instance = it
                }
            }
        }

        private fun createClient(): OkHttpClient {
            return OkHttpClient
                .Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(IntegrityListener())
                .addInterceptor(InterceptorFactory.create())
                .build()
        }
    }
}
