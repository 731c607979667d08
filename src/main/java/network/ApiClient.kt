package network

import apiheaders.ApiHeaderInterceptor
import app.network.TimestampApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import il.x
import java.util.concurrent.TimeUnit
import kl.a_2
import pk.z_2

class ApiClient {

    companion object {
        // Singleton instance
        @Volatile
        private var instance: ApiClient? = null

        fun getOrCreateInstance(): ApiClient {
            // Double-checked locking with @Volatile gives one instance even when first calls race.
            return instance ?: synchronized(this) {
                instance ?: ApiClient().also { instance = it }
            }
        }
    }

    /**
     * Built on first use and shared by every Retrofit object this client creates.
     */
    private val httpClient: z_2 by lazy { createHttpClient() }

    private val gson: Gson = GsonBuilder()
        .c()
        .create()

    private fun createHttpClient(): z_2 {
        return z_2.a_2()
            .c(30, TimeUnit.SECONDS)
            .H(30, TimeUnit.SECONDS)
            .J(30, TimeUnit.SECONDS)
            .a(ApiHeaderInterceptor())

            .I(false)

            .b()
    }

    private fun createRetrofit(baseUrl: String): x {
        return  x.b_2()
            .c(baseUrl)
            .g(httpClient)
            .b(a_2.f())
            .e()
    }


    fun getApiService(): TimestampApi {
        // Each call builds a new Retrofit object for the same base URL.
        val retrofit = createRetrofit(System.getProperty("backend.url") ?: "https://backend.example")
        return retrofit.b(TimestampApi::class.java)
    }
}
