package app.preload3

import android.app.Activity
import android.content.Context
import android.util.Log
import app.banner.BannerLoadStrategy
import app.network3.ConnectivityChecker
import billing.PurchaseManager

class PreloadManager {

    private val preloads = mutableMapOf<String, BannerPreloadQueue>()

    /**
     * Preloading is skipped for premium users and when no network is connected.
     */
    private fun canPreload(context: Context): Boolean {
        return !PurchaseManager.getInstance().isPremium() &&
                ConnectivityChecker.isNetworkConnected(context)
    }

    companion object {
        @Volatile private var INSTANCE: PreloadManager? = null
        /**
         * The lock makes concurrent first calls share one instance.
         */
        fun getInstance(): PreloadManager =
            synchronized(this) {
                INSTANCE ?: PreloadManager().also { INSTANCE = it }
            }
    }

    fun getPreload(keyPreload: String): BannerPreloadQueue? {
        return preloads[keyPreload]
    }

    fun preload(
        preloadKey: String,
        activity: Activity,
        bannerLoadStrategy: BannerLoadStrategy,
        count: Int
    ) {
        if (!canPreload(activity)) {
            Log.d("NativeNordaZo", "Do not preload because canRequestLoad = false")
            return
        }
        // Reuse the queue already stored for this key, so repeated calls add loads to the same
        // buffer instead of replacing banners already queued.
        val preload = preloads[preloadKey] ?: BannerPreloadQueue(key = preloadKey)
        preloads[preloadKey] = preload
        preload.startPreload(activity, bannerLoadStrategy, count)
    }
}
