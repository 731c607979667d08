/*
 * Decides which onboarding native ads to request and passes each request to the shared
 * AdDisplayTarget through showAdInActivity. Per-screen requests come from
 * PreloadRequests.buildRequest, and full-screen floor requests come from
 * PreloadRequests.findPreloadRequest by preload key. Remote AdConfig flags choose which floors
 * run. runPreload suspends while it waits on the second floor, so it must run inside a coroutine.
 */
package app.preload4

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity
import app.callback.FirstOpenSdk
import app.remote.AdConfig

object NativePreloader {

    /**
     * Returns the ad's resolved layout id, which buildRequest stores as loadIndex. Positions 0, 1
     * and 3 pass their remote layout setting, and any other position, such as 2, uses the ad's
     * default. An index outside listOnboarding throws.
     */
    fun getRequestLimit(index: Int): Int {
        val ad = FirstOpenSdk.getConfig.onboardingConfig.listOnboarding[index].ad
        return when (index) {
            0 -> ad.resolveLayoutId(AdConfig.getOnb1Layout())
            1 -> ad.resolveLayoutId(AdConfig.getOnb2Layout())
            3 -> ad.resolveLayoutId(AdConfig.getOnb4Layout())
            else -> ad.resolveLayoutId()
        }
    }

    /**
     * True when any floor flag or the all-price native flag is on; buildFullScreenRequest uses it
     * as showOnReady.
     */
    fun isNativeEnabled(): Boolean = isAnyFloorEnabled() || AdConfig.isOnb3NativeShown()

    fun isAnyFloorEnabled(): Boolean = AdConfig.isOnb3NativeHighShown() ||
            AdConfig.isOnb3NativeHigh1Shown() ||
            AdConfig.isOnb3NativeHigh2Shown()

    /**
     * Checks whether a preload is registered for each of the four full-screen keys, not whether an
     * ad is cached (hasCachedAd checks that).
     */
    fun hasAnyPreload(): Boolean = isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

    fun showPreloadAd(
        activity: Activity,
        index: Int,
    ) {
        val ad = FirstOpenSdk.getConfig.onboardingConfig.listOnboarding[index].ad
        // An item with no native ad ids gives a null request, which also keeps buildRequest from
        // calling last() on an empty list.
        val request = if (ad.nativeAdIds.isEmpty()) null else PreloadRequests.buildRequest(
            index = index,
            adUnitIds = ad.nativeAdIds,
            limit = getRequestLimit(index),
        )
        AdDisplayTarget.getInstance().showAdInActivity(activity, request)
    }

    fun preloadFirstFloor(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(
            activity,
            PreloadRequests.findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"),
        )
    }

    // Loads the next floor only while the first floor has no ad cached.
    fun preloadFirstFloorIfEmpty(activity: Activity) {
        if (hasCachedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) return
        AdDisplayTarget.getInstance().showAdInActivity(
            activity,
            PreloadRequests.findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"),
        )
    }

    private fun preloadSecondFloor(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(
            activity,
            PreloadRequests.findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"),
        )
    }

    private fun preloadAllPrice(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(
            activity,
            PreloadRequests.findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"),
        )
    }

    private fun isPreloaded(preloadKey: String): Boolean = AdDisplayTarget.getInstance().hasPreload(preloadKey)

    private fun hasCachedAd(preloadKey: String): Boolean =
        !AdDisplayTarget.getInstance().getPreloadedAds(preloadKey).isEmpty()

    /**
     * Nothing is requested once the first floor or its _1 key holds a cached ad. With both the
     * native and high2 flags on, the second floor is tried first and then the all-price ad; with
     * one flag on, only its own ad is requested; with both off, nothing is requested.
     */
    suspend fun runPreload(activity: Activity) {
        val hasFloor = hasCachedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        val hasFloor1 = hasCachedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        if (hasFloor || hasFloor1) return
        when {
            AdConfig.isOnb3NativeShown() && AdConfig.isOnb3NativeHigh2Shown() -> {
                preloadSecondFloor(activity)
                // Falls back to the all-price ad when the second floor brings no ad.
                val floor2 = AdDisplayTarget.getInstance().awaitNativeAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                if (floor2 == null) {
                    preloadAllPrice(activity)
                }
            }
            AdConfig.isOnb3NativeShown() && !AdConfig.isOnb3NativeHigh2Shown() -> preloadAllPrice(activity)
            !AdConfig.isOnb3NativeShown() && AdConfig.isOnb3NativeHigh2Shown() -> preloadSecondFloor(activity)
        }
    }
}
