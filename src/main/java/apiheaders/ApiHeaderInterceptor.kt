/*
 * Adds signing and app-identity headers to each request passing through OkHttp. Every call asks
 * SignatureProvider for a fresh signature built from the app context, an embedded key and
 * TimeSource.now(). It copies the signature, timestamp, key id and token into headers next to
 * values from the Koin-supplied ServiceConfig, then proceeds with the rebuilt request.
 */
package apiheaders

import app.di5.DIContainer
import app.feature2.KoinManager
import app.timesync.TimeSource
import o7.ServiceConfig
import org.koin.core.component.get
import okhttp3.Interceptor
import okhttp3.Response
import signature.SignatureProvider

class ApiHeaderInterceptor : Interceptor {
    /**
     * Looked up once when the interceptor is constructed, so Koin must already hold a
     * ServiceConfig at that point.
     */
    private val appConfig = KoinManager.get<ServiceConfig>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val data = SignatureProvider.createSignature(
            context = DIContainer.appContext,
            publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5z8DrSdxAFy5ju27JzxUDGD5OdPRnKVrXPypiBVT7NK4ltgbcud3+Li3H1DiAFNvaSDPumZMEbAkfGWZ6s3KtiI7TRmZwQ2yyH6mug6GhrCLD6CZJUQ2CPmhO3JYTYOgN53E6hwm/Teb9I156S04qHjLLLBxk9Mklu5X06kdhMBYwHFAZ3oByeoWUryrQC0Mv9C5ZahKzoQNuJNL2sv+ws2e5Zaj8Rid4AjhvqB6dYhWP4QM+0IiNjs/j08aRgcyOrenbQEIieU+XF6mQWF2Jfg317e0KjWnpru+uPVVgrEn9rNvQeXu2u4SZhT6rnLQzBLbJrngNcNw3gXfxxsoowIDAQAB",
            TimeSource.now()
        )

        // An empty token is sent as the literal not_get_api_token, so that header is never blank.
        // A HashMap gives the headers no fixed order.
        val headers = hashMapOf(
            "Accept" to "application/json",
            "Content-Type" to "application/json",
            "device" to "android",
            "x-api-signature" to data.signature,
            "x-api-timestamp" to data.timeStamp.toString(),
            "x-api-keyid" to data.keyId,
            "x-api-token" to data.tokenIntegrity.ifEmpty { "not_get_api_token" },
            "x-api-bundleId" to (appConfig.bundleId),
            "App-name" to (appConfig.appName)
        )

        val newRequest = chain.request().newBuilder().apply {
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside this one.
            headers.forEach { (key, value) -> addHeader(key, value) }
        }.build()

        return chain.proceed(newRequest)
    }
}
