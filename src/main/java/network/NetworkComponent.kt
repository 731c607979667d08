/*
 * Builds one Retrofit instance over an OkHttp client with 30-second timeouts and Gson conversion,
 * and hands out typed service interfaces from it. Instances come only from create, because the
 * constructor is private. Every accessor calls retrofit.create again, so each call returns a new
 * proxy, while all of them share the one client and base URL.
 */
package network

import api.makeup.MakeupApi
import app.api.ClothesChangingApi
import app.api.ImageEnhanceApi
import app.api.ImageSynevanApi
import app.api.ObjectRemovalApi
import app.api.RestoreApi
import app.api.SegmentApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The AI services' Retrofit APIs, all on one client. The system property "backend.url", when set,
 * replaces the backend's address (a stand-in on this machine).
 */
class NetworkComponent private constructor(private val retrofit: Retrofit) {

    /**
     * A new proxy on every call, but it uses the shared client, so no extra connection pool is
     * made.
     */
    fun segmentationApi(): SegmentApi = retrofit.create(SegmentApi::class.java)

    fun removeObjectApi(): ObjectRemovalApi = retrofit.create(ObjectRemovalApi::class.java)

    fun enhanceApi(): ImageEnhanceApi = retrofit.create(ImageEnhanceApi::class.java)

    fun fittingApi(): app.api.FittingApi = retrofit.create(app.api.FittingApi::class.java)

    fun synevanApi(): ImageSynevanApi = retrofit.create(ImageSynevanApi::class.java)

    fun restoreApi(): RestoreApi = retrofit.create(RestoreApi::class.java)

    fun makeupApi(): MakeupApi = retrofit.create(MakeupApi::class.java)

    fun clothesApi(): ClothesChangingApi = retrofit.create(ClothesChangingApi::class.java)

    fun timestampApi(): app.network.TimestampApi = retrofit.create(app.network.TimestampApi::class.java)

    /**
     * The same pattern holds here: the one Retrofit, with the interface named in full.
     */
    fun alleDorApi(): app.api.AlleDorApi = retrofit.create(app.api.AlleDorApi::class.java)
    fun beautyApi(): app.api.BeautyApi = retrofit.create(app.api.BeautyApi::class.java)

    companion object {
        @JvmStatic
        fun create(): NetworkComponent {
            // The connect, read and write limits each apply separately, so a stalled response
            // fails after 30 seconds of no reads.
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
            // The system property wins over the built-in address when it is set. Retrofit rejects
            // a base URL whose path doesn't end in a slash, so a value without one makes build
            // throw.
            return NetworkComponent(
                Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url") ?: "https://backend.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            )
        }
    }
}
