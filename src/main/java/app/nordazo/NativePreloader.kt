package app.nordazo

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.AdDisplayHelper
import talmezo.TalmeZo

object NativePreloader {

    /**
     * Any floor flag or the all-price flag turns this on.
     */
    fun isPreloadEnabled(): Boolean {
        return isFloorPreloadEnabled() || TalmeZo.getInstance().allPriceEnabled()
    }

    fun isFloorPreloadEnabled(): Boolean {
        return TalmeZo.getInstance().floor2FirstEnabled() ||
            TalmeZo.getInstance().floor2SecondEnabled() ||
            TalmeZo.getInstance().floor2ThirdEnabled()
    }

    fun hasCachedAd(key: String): Boolean {
        return AdDisplayTarget.getInstance().getCachedAds(key).isNotEmpty()
    }

    // With both units enabled the third floor goes first; the all-price unit follows only if it yields no ad
    suspend fun preloadAds(activity: Activity) {
        val hasFloor = hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val hasFloor1 = hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
        // Returns early when the first or second floor already has cached ads; the third floor's
        // cache is not checked here.
        if (hasFloor || hasFloor1) return

        val allPriceEnabled = TalmeZo.getInstance().allPriceEnabled()
        val floor2ThirdEnabled = TalmeZo.getInstance().floor2ThirdEnabled()

        // With both flags off, no branch runs and nothing is preloaded.
        if (allPriceEnabled && floor2ThirdEnabled) {
            preloadFloor2(activity)
            // The existing ad in this slot decides the fallback, so all-price is skipped whenever
            // b() yields a value.
            val result = AdDisplayTarget.getInstance().loadNativeAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
            if (result?.b() == null) {
                preloadAllPrice(activity)
            }
        } else if (allPriceEnabled && !floor2ThirdEnabled) {
            preloadAllPrice(activity)
        } else if (!allPriceEnabled && floor2ThirdEnabled) {
            preloadFloor2(activity)
        }
    }

    private fun preloadFloor2(activity: Activity) {
        AdDisplayHelper.showAdInActivity(
            AdDisplayTarget.getInstance(),
            activity,
            PreloadConfigFactory.createFloor2ThirdConfig()
        )
    }

    private fun preloadAllPrice(activity: Activity) {
        AdDisplayHelper.showAdInActivity(
            AdDisplayTarget.getInstance(),
            activity,
            PreloadConfigFactory.createAllPriceConfig()
        )
    }
}
