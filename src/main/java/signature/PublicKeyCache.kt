/*
 * Holds up to five parsed public keys keyed by their stripped Base64 text. Failed lookups return
 * null, and failed inserts are ignored.
 */
package signature

import androidx.collection.LruCache
import java.security.PublicKey

object PublicKeyCache {
    private val cache: LruCache<String, PublicKey> = LruCache(5)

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
