package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the integrity SDK's interceptor (Play Integrity isn't served): with no integrity token to
 * refresh here, it hands each request on unchanged.
 */
class IntegrityListener : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
