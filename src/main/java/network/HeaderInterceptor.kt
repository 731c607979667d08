package network

import okhttp3.Interceptor

/**
 * The OkHttp interceptor that IntegrityConfig keeps for the integrity headers.
 */
typealias HeaderInterceptor = Interceptor
