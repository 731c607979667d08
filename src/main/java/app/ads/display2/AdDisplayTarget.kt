package app.ads.display2

import android.app.Activity
import android.content.Context
import app.ads.model.AdCallback
import app.ads.nativead.NativeAdLoader
import app.ads.nativead.SingleNativeAdLoader
import ads.nativead.NativeAdWrapper
import com.ads.control.helper.adnative.params.NativeResult
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException

/**
 * The app's native-ad preloads, one [NativeAdPreloader] per preload key: a screen queues a load under a key
 * ahead of time, and the screen that shows the ad takes it from there.
 */
class AdDisplayTarget private constructor() {

    private val preloaders = ConcurrentHashMap<String, NativeAdPreloader>()

    /** Starts loading [buffer] ads with [loader] under [key]. */
    fun enqueue(key: String, context: Context, loader: NativeAdLoader, buffer: Int = 1) {
        preloaders.getOrPut(key) { NativeAdPreloader(key) }.preload(context, loader, buffer)
    }

    /** Starts loading [buffer] ads of [config]'s unit and layout under [key]. */
    fun preload(key: String, context: Context, config: NativeAdWrapper, buffer: Int) =
        enqueue(key, context, SingleNativeAdLoader(config.adUnit, config.layoutId), buffer)

    /** Loads the ad a screen is about to show, under [key]. */
    fun show(key: String, activity: Activity, loader: NativeAdLoader) {
        enqueue(key, activity, loader)
    }

    fun getPreloader(key: String): NativeAdPreloader? = preloaders[key]

    /** A loaded ad waiting under [key], if any. */
    fun findResult(key: String): NativeResult.Loaded? =
        getPreloadedAds(key).filterIsInstance<NativeResult.Loaded>().firstOrNull()

    /** How the load under [key] stands, while there is one. */
    fun observeLoadState(key: String): kotlinx.coroutines.flow.StateFlow<LoadState>? = preloaders[key]?.getState()

    /** True while an ad is loading under [key] or a loaded one waits there. */
    fun hasPreload(key: String): Boolean = preloaders[key]?.hasAds() == true

    fun getPreloadedAds(key: String): List<NativeResult> = preloaders[key]?.snapshot().orEmpty()

    /** Waits for the load under [key] and takes its ad; null when nothing loaded. */
    suspend fun awaitNativeAd(key: String): NativeResult.Loaded? =
        preloaders[key]?.let { p ->
            runCatching { p.awaitAndTake() }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        }

    /** [callback] hears of the ads loaded under [key]. */
    fun addCallback(key: String, callback: AdCallback) {
        preloaders.getOrPut(key) { NativeAdPreloader(key) }.addCallback(callback)
    }

    fun removeCallback(key: String, callback: AdCallback) {
        preloaders[key]?.removeCallback(callback)
    }

    companion object {
        private val instance = AdDisplayTarget()

        fun getInstance(): AdDisplayTarget = instance

        /** A set of preloads of its own, apart from the app-wide one. */
        fun createInternalTarget(): AdDisplayTarget = AdDisplayTarget()
    }
}
