/*
 * Builds TimestampApi services for a process-wide singleton that owns a lazily created
 * OkHttpClient and a lenient Gson. The client uses 30-second timeouts, the header interceptor and
 * no retry on connection failure. Each getApiService call builds a new Retrofit on that shared
 * client, using the backend.url system property or the default base URL when the property is
 * unset.
 */
package network

import apiheaders.ApiHeaderInterceptor
import app.network.TimestampApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    companion object {
        // Singleton instance
        @Volatile
        private var instance: ApiClient? = null

        fun getOrCreateInstance(): ApiClient {
            // Double-checked locking: the volatile read skips the lock once instance is set, and
            // the second check inside synchronized stops two threads from each creating a client.
            return instance ?: synchronized(this) {
                instance ?: ApiClient().also { instance = it }
            }
        }
    }

    private val httpClient: OkHttpClient by lazy { createHttpClient() }

    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ApiHeaderInterceptor())

            .retryOnConnectionFailure(false)

            .build()
    }

    private fun createRetrofit(baseUrl: String): Retrofit {
        return  Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    fun getApiService(): TimestampApi {
        val retrofit = createRetrofit(System.getProperty("backend.url") ?: "https://backend.example")
        return retrofit.create(TimestampApi::class.java)
    }
}
