/*
 * Decides whether and which native ad to preload, using AdConfig flags and the ads AdDisplayTarget
 * holds under this object's key constants. preloadNative is the entry point. It returns early when
 * a floor or floor-1 ad is stored. Otherwise it sends floor-2 and/or all-price requests built by
 * PreloadAdConfigs through showAdInActivity. The same keys tag those requests.
 */
package app.preload4

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.remote.AdConfig
import app.ads4.showAdInActivity

object NativePreloadManager {

    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1 = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"
    const val PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2 = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2"
    const val PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE"
    const val PRELOAD_KEY_NATIVE_LFO1 = "PRELOAD_KEY_NATIVE_LFO1"

    private fun preloadFloor2(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity, PreloadAdConfigs.createFloor2Config())
    }

    private fun preloadAllPrice(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity, PreloadAdConfigs.createAllPriceConfig())
    }

    /**
     * True if any of the three floor flags or the base isLfo2NativeShown flag is on;
     * buildPreloadConfig uses it as showOnReady.
     */
    fun shouldPreloadNative() = hasFloorPreload() || AdConfig.isLfo2NativeShown()
    fun hasFloorPreload() = AdConfig.isLfo2NativeHighShown() ||
            AdConfig.isLfo2NativeHigh1Shown() ||
            AdConfig.isLfo2NativeHigh2Shown()

    /**
     * A key counts as preloaded only when at least one ad is stored under it.
     */
    fun isPreloaded(preloadKey: String) = AdDisplayTarget.getInstance().getPreloadedAds(preloadKey).isNotEmpty()

    // Skips when a higher floor is already preloaded; falls back to the all-price ad if floor 2 fails to load.
    suspend fun preloadNative(activity: Activity) {
        val floorPreloaded = isPreloaded(PRELOAD_KEY_NATIVE_LFO2_2FLOOR)
        val floor1Preloaded = isPreloaded(PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1)
        if (floorPreloaded || floor1Preloaded) return
        // When neither isLfo2NativeShown nor isLfo2NativeHigh2Shown is on, no branch matches and
        // nothing is requested; the floor and floor-1 flags are never consulted here.
        when {
            AdConfig.isLfo2NativeShown() && AdConfig.isLfo2NativeHigh2Shown() -> {
                preloadFloor2(activity)
                val floor2 = AdDisplayTarget.getInstance().awaitNativeAd(PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2)
                // All-price is requested only if the floor-2 ad is missing.
                if (floor2 == null) preloadAllPrice(activity)
            }

            AdConfig.isLfo2NativeShown() && !AdConfig.isLfo2NativeHigh2Shown() -> preloadAllPrice(activity)
            !AdConfig.isLfo2NativeShown() && AdConfig.isLfo2NativeHigh2Shown() -> preloadFloor2(activity)
        }
    }
}
