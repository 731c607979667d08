package adstore

import java.util.concurrent.ConcurrentHashMap

/**
 * The native ads that a screen preloads for a later one, by the later screen's key: the preload key under which
 * AdDisplayTarget loads it.
 */
object NativeAdRegistry {
    private val ads = ConcurrentHashMap<String, String>()

    fun getAds(): Map<String, String> = ads

    fun register(key: String, preloadKey: String) {
        ads[key] = preloadKey
    }

    fun remove(key: String) {
        ads.remove(key)
    }
}
