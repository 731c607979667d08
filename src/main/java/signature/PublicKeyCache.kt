package signature

import androidx.collection.x
import java.security.PublicKey

object PublicKeyCache {
    private val cache: x<String, PublicKey> = x(5)

    /**
     * Any failure reading or writing the cache is swallowed; the key is then parsed again.
     */
    fun getPublicKey(publicKeyStr: String): PublicKey? = runCatching { cache[publicKeyStr] }.getOrNull()

    fun cachePublicKey(
        publicKeyStr: String,
        publicKey: PublicKey,
    ) {
        runCatching {
            cache.put(publicKeyStr, publicKey)
        }
    }
}
