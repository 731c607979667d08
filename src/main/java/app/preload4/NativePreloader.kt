package app.preload4

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity
import app.callback.FirstOpenSdk
import app.remote.AdConfig

object NativePreloader {

    fun getRequestLimit(index: Int): Int {
        // Throws when index is outside the onboarding list.
        val ad = FirstOpenSdk.getInstance().requireConfig().listOnboarding[index].ad
        // Only indexes 0, 1 and 3 pass a configured limit; others use the default layout.
        return when (index) {
            0 -> ad.resolveLayoutId(AdConfig.getInstance().getLimitIndex0())
            1 -> ad.resolveLayoutId(AdConfig.getInstance().getLimitIndex1())
            3 -> ad.resolveLayoutId(AdConfig.getInstance().getLimitIndex3())
            else -> ad.resolveLayoutId()
        }
    }

    /**
     * True when any floor or the all-price ad is enabled.
     */
    fun isNativeEnabled(): Boolean = isAnyFloorEnabled() || AdConfig.getInstance().isAllPriceEnabled

    fun isAnyFloorEnabled(): Boolean = AdConfig.getInstance().isFullScr2FloorEnabled ||
            AdConfig.getInstance().isFullScr2Floor1Enabled ||
            AdConfig.getInstance().isFullScr2Floor2Enabled

    fun hasAnyPreload(): Boolean = isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

    fun showPreloadAd(
        activity: Activity,
        index: Int,
    ) {
        val ad = FirstOpenSdk.getInstance().requireConfig().listOnboarding[index].ad
        // An empty id list would make buildRequest throw on last(), so a null request is passed on
        // instead.
        val request = if (ad.nativeAdIds.isEmpty()) null else PreloadRequests.buildRequest(
            index = index,
            adUnitIds = ad.nativeAdIds,
            limit = getRequestLimit(index),
        )
        showAdInActivity(AdDisplayTarget.getInstance(), activity, request)
    }

    fun preloadFirstFloor(activity: Activity) {
        showAdInActivity(
            AdDisplayTarget.getInstance(),
            activity,
            PreloadRequests.findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"),
        )
    }

    // Loads the next floor only while the first floor has no ad cached.
    fun preloadFirstFloorIfEmpty(activity: Activity) {
        if (hasCachedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) return
        showAdInActivity(
            AdDisplayTarget.getInstance(),
            activity,
            PreloadRequests.findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"),
        )
    }

    private fun preloadSecondFloor(activity: Activity) {
        showAdInActivity(
            AdDisplayTarget.getInstance(),
            activity,
            PreloadRequests.findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"),
        )
    }

    private fun preloadAllPrice(activity: Activity) {
        showAdInActivity(
            AdDisplayTarget.getInstance(),
            activity,
            PreloadRequests.findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"),
        )
    }

    private fun isPreloaded(preloadKey: String): Boolean = AdDisplayTarget.getInstance().hasPreload(preloadKey)

    /**
     * Unlike isPreloaded, this checks for an actually cached ad, not only a registered preload.
     */
    private fun hasCachedAd(preloadKey: String): Boolean =
        !AdDisplayTarget.getInstance().getPreloadedAds(preloadKey).isEmpty()

    suspend fun runPreload(activity: Activity) {
        val hasFloor = hasCachedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        val hasFloor1 = hasCachedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        // Nothing is loaded while the first or second floor already holds an ad.
        if (hasFloor || hasFloor1) return
        when {
            // The second floor is awaited before the all-price ad, so the two never load at once.
            AdConfig.getInstance().isAllPriceEnabled && AdConfig.getInstance().isFullScr2Floor2Enabled -> {
                preloadSecondFloor(activity)
                // Falls back to the all-price ad when the second floor brings no ad.
                val floor2 = AdDisplayTarget.getInstance().awaitPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                // A null await result counts the same as an empty one.
                if (floor2?.b() == null) {
                    preloadAllPrice(activity)
                }
            }
            AdConfig.getInstance().isAllPriceEnabled && !AdConfig.getInstance().isFullScr2Floor2Enabled -> preloadAllPrice(activity)
            // With both flags off, no preload is started.
            !AdConfig.getInstance().isAllPriceEnabled && AdConfig.getInstance().isFullScr2Floor2Enabled -> preloadSecondFloor(activity)
        }
    }
}
