package app.preload

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity
import app.flags.RemoteConfig
import com.ads.control.helper.adnative.params.NativeResult

object NativeAdPreloader {

    /**
     * Suspends only in the first branch, while awaiting the floor-2 preload.
     */
    suspend fun preloadLfo2Ads(activity: Activity) {
        val hasFloor0 = hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val hasFloor1 = hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
        // Only floors 0 and 1 are checked; an ad already preloaded under floor 2 does not stop
        // another preload.
        if (hasFloor0 || hasFloor1) return

        when {
            // Both flags on: floor 2 is tried first and the all-price unit loads only when the
            // awaited floor-2 ad is missing.
            RemoteConfig.isShow202Lfo2 && RemoteConfig.isShow202Lfo2High2 -> {
                preloadLfo2Floor2(activity)
                // Fall back to the all-price unit when the floor ad did not load
                val result: NativeResult.Loaded? = AdDisplayTarget.getInstance().awaitNativeAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
                if (result == null) {
                    preloadLfo2AllPrice(activity)
                }
            }
            RemoteConfig.isShow202Lfo2 && !RemoteConfig.isShow202Lfo2High2 -> {
                preloadLfo2AllPrice(activity)
            }
            // Floor 2 only, with no fallback if it fails to load. With neither flag on, nothing is
            // preloaded.
            !RemoteConfig.isShow202Lfo2 && RemoteConfig.isShow202Lfo2High2 -> {
                preloadLfo2Floor2(activity)
            }
            else -> return
        }
    }

    private fun preloadLfo2Floor2(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            NativeNordaZoConfig.createLfo2Floor2()
        )
    }

    private fun preloadLfo2AllPrice(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            NativeNordaZoConfig.getLfo2AllPriceParams()
        )
    }

    fun isLfo1Enabled(): Boolean = isLfo1TwoFloorEnabled() || RemoteConfig.isShow201Lfo1

    fun isLfo1TwoFloorEnabled(): Boolean = RemoteConfig.isShow201Lfo1High || RemoteConfig.isShow201Lfo1High1 || RemoteConfig.isShow201Lfo1High2
    fun isLfo2Enabled(): Boolean = isLfo2TwoFloorEnabled() || RemoteConfig.isShow202Lfo2

    fun isLfo2TwoFloorEnabled(): Boolean = RemoteConfig.isShow202Lfo2High || RemoteConfig.isShow202Lfo2High1 || RemoteConfig.isShow202Lfo2High2

    /**
     * True when the ads manager returns any entry for the key; this can differ from the hasKey
     * check used in NativeNordaZoConfig.
     */
    fun hasPreloadedAd(preloadKey: String): Boolean = AdDisplayTarget.getInstance().getPreloadedAds(preloadKey).isNotEmpty()

}
