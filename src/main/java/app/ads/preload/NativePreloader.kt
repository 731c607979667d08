/*
 * Derives on/off switches for LFO1 and LFO2 from remote config, checks which floor keys
 * NativeAdLoader and AdDisplayTarget hold, and starts preloading and showing. Preloading hands
 * NativeNordaZoConfig requests to NativeAdLoader in pairs: first the two lower LFO2 floors, then
 * the third floor with the all-price request. loadAndShowAd resolves two keys through
 * getConfigByKey and shows according to their showOnReady flags. When both are on, it waits for
 * the first before falling back to the second.
 */
package app.ads.preload

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity
import app.beauty.support.NativeAdLoader
import app.remoteconfig3.RemoteConfig
import com.ads.control.helper.adnative.params.NativeResult

object NativePreloader {

    /**
     * True when any floor flag or the all-price flag is on; getLfo1Config uses it as the merged
     * request's showOnReady.
     */
    val isLfo1Enabled: Boolean
        get() = isLfo1FloorEnabled || RemoteConfig.isShow201Lfo1NNative

    /**
     * resolveAdUnit reads this to decide whether floor 0 is paired with all-price when no floor
     * was chosen.
     */
    val isLfo1FloorEnabled: Boolean
        get() = RemoteConfig.isShow201Lfo1NNativeHigh ||
            RemoteConfig.isShow201Lfo1NNativeHigh1 ||
            RemoteConfig.isShow201Lfo1NNativeHigh2

    // LFO2: whether any LFO2 floor is enabled
    val isLfo2FloorEnabled: Boolean
        get() = RemoteConfig.isShow202Lfo2NNativeHigh ||
            RemoteConfig.isShow202Lfo2NNativeHigh1 ||
            RemoteConfig.isShow202Lfo2NNativeHigh2

    // LFO2: whether a floor or the all-price request is enabled
    val isLfo2Enabled: Boolean
        get() = isLfo2FloorEnabled || RemoteConfig.isShow202Lfo2NNative

    /**
     * Checks only the first two floor keys; floor 2 is not considered.
     */
    fun lacksLfo1Floors(): Boolean {
        return NativeAdLoader.lacksAllKeys("PRELOAD_KEY_NATIVE_LFO1_2FLOOR", "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1")
    }

    fun hasAnyLfo2FloorLoaded(): Boolean {
        return NativeAdLoader.hasAnyValue(
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1"
        )
    }

    /**
     * Requires both of the first two floor keys, whereas hasAnyLfo2FloorLoaded passes with either
     * one.
     */
    fun hasAllLfo2FloorLoaded(): Boolean {
        return NativeAdLoader.containsAnyKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") &&
            NativeAdLoader.containsAnyKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
    }

    // LFO2: preload the first two floors
    suspend fun preloadLfo2Floors(activity: Activity) {
        NativeAdLoader.preloadNativeAds(
            activity,
            NativeNordaZoConfig.buildLfo2FloorConfig(),
            NativeNordaZoConfig.buildLfo2Floor1Config()
        )
    }

    // LFO2: preload the third floor and the all-price request
    suspend fun preloadLfo2Second(activity: Activity) {
        NativeAdLoader.preloadNativeAds(
            activity,
            NativeNordaZoConfig.buildLfo2Floor2Config(),
            NativeNordaZoConfig.buildLfo2AllPriceConfig()
        )
    }

    /**
     * True when AdDisplayTarget holds at least one preloaded ad for the key. The get*Config
     * methods use this to prefer a floor that already has an ad.
     */
    fun hasCachedAd(preloadKey: String): Boolean {
        return !AdDisplayTarget.getInstance().getPreloadedAds(preloadKey).isEmpty()
    }

    /**
     * Rebuilds the request on every call, so it reflects the current remote config.
     */
    private fun showAd(activity: Activity, preloadKey: String) {
        AdDisplayTarget.getInstance().showAdInActivity(
            activity, NativeNordaZoConfig.getConfigByKey(preloadKey)
        )
    }

    /**
     * Keys pass through getConfigByKey, so any key that is not an LFO1 floor behaves as LFO1
     * all-price. When neither request is enabled, nothing is shown.
     */
    suspend fun loadAndShowAd(activity: Activity, firstKey: String, secondKey: String) {
        val firstConfig = NativeNordaZoConfig.getConfigByKey(firstKey)
        val secondConfig = NativeNordaZoConfig.getConfigByKey(secondKey)

        // Only the first request is enabled
        if (firstConfig.showOnReady && !secondConfig.showOnReady) {
            showAd(activity, firstKey)
            return
        }
        // Both enabled: use the first, fall back to the second when the first yields no ad
        if (firstConfig.showOnReady && secondConfig.showOnReady) {
            showAd(activity, firstKey)
            // Suspends until the first key's result arrives. The second key is shown when the
            // result or its nativeAd is null.
            val resultFirst = AdDisplayTarget.getInstance()
                .awaitNativeAd(firstKey)
            if (resultFirst?.nativeAd == null) {
                showAd(activity, secondKey)
            }
            return
        }
        // Only the second request is enabled
        if (!firstConfig.showOnReady && secondConfig.showOnReady) {
            showAd(activity, secondKey)
            return
        }
    }
}
