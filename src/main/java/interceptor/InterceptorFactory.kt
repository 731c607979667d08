package interceptor

import apiheaders.ApiHeaderInterceptor
import okhttp3.Interceptor

/**
 * The interceptor that signs each request to the AI service (signature, timestamp, key id, app identity).
 */
object InterceptorFactory {
    fun create(): Interceptor = ApiHeaderInterceptor()
}
