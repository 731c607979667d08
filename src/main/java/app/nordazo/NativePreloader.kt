/*
 * Runs the same floor and all-price loading flow for the second language-screen native ad, using
 * the LFO2 keys and the requests from PreloadConfigFactory. The enable checks read the TalmeZo
 * Lfo2 flags. preloadAds returns early when the first or second floor already has cached ads.
 * Otherwise it loads the third floor, the all-price unit, or the third floor followed by all-price
 * on failure.
 */
package app.nordazo

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity
import talmezo.TalmeZo

object NativePreloader {

    /**
     * buildNativeConfig stores this value as its request's enabled flag, and isFloorPreloadEnabled
     * chooses its double-id branch.
     */
    fun isPreloadEnabled(): Boolean {
        return isFloorPreloadEnabled() || TalmeZo.isShow202Lfo2Native()
    }

    fun isFloorPreloadEnabled(): Boolean {
        return TalmeZo.isShow202Lfo2NativeHigh() ||
            TalmeZo.isShow202Lfo2NativeHigh1() ||
            TalmeZo.isShow202Lfo2NativeHigh2()
    }

    /**
     * Public so that PreloadConfigFactory can choose the primary floor from ads that are actually
     * cached.
     */
    fun hasCachedAd(key: String): Boolean {
        return AdDisplayTarget.getInstance().getPreloadedAds(key).isNotEmpty()
    }

    // With both units enabled the third floor goes first; the all-price unit follows only if it yields no ad
    suspend fun preloadAds(activity: Activity) {
        val hasFloor = hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val hasFloor1 = hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
        // A cached third-floor or all-price ad does not prevent a new load.
        if (hasFloor || hasFloor1) return

        val allPriceEnabled = TalmeZo.isShow202Lfo2Native()
        val floor2ThirdEnabled = TalmeZo.isShow202Lfo2NativeHigh2()

        if (allPriceEnabled && floor2ThirdEnabled) {
            preloadFloor2(activity)
            // The floor-2 ad decides the fallback: all-price is skipped when it loads.
            val result = AdDisplayTarget.getInstance().awaitNativeAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
            if (result == null) {
                preloadAllPrice(activity)
            }
        } else if (allPriceEnabled && !floor2ThirdEnabled) {
            // With both flags off, no branch matches and nothing is loaded.
            preloadAllPrice(activity)
        } else if (!allPriceEnabled && floor2ThirdEnabled) {
            preloadFloor2(activity)
        }
    }

    private fun preloadFloor2(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            PreloadConfigFactory.createFloor2ThirdConfig()
        )
    }

    private fun preloadAllPrice(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            PreloadConfigFactory.createAllPriceConfig()
        )
    }
}
