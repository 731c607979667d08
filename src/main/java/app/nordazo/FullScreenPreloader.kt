/*
 * Decides which onboarding full-screen native ads to load and passes the requests built by
 * FullScreenConfigFactory to AdDisplayTarget.showAdInActivity. The enable checks combine the three
 * TalmeZo floor flags with the all-price flag. preloadFullScreenAds skips all work when either of
 * the first two floors already holds ads. Otherwise it loads the third floor, the all-price unit,
 * or both in sequence. Content pages load by index through preloadContent, which takes its layout
 * from getPriority.
 */
package app.nordazo

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.showAdInActivity
import config.ConfigManager
import talmezo.TalmeZo

object FullScreenPreloader {

    fun isFullScreenEnabled(): Boolean {
        return isFullScreenFeatureOn() || TalmeZo.isShow303Onb3Native()
    }

    fun isFullScreenFeatureOn(): Boolean {
        return TalmeZo.isShow303Onb3NativeHigh() ||
            TalmeZo.isShow303Onb3NativeHigh1() ||
            TalmeZo.isShow303Onb3NativeHigh2()
    }

    private fun hasPreloadKey(key: String): Boolean {
        return AdDisplayTarget.getInstance().hasPreload(key)
    }

    /**
     * Tests for a non-empty list of preloaded ads, whereas hasPreloadKey asks hasPreload.
     */
    private fun hasCachedKey(key: String): Boolean {
        return AdDisplayTarget.getInstance().getPreloadedAds(key).isNotEmpty()
    }

    /**
     * True when any of the four full-screen keys, all-price included, has a preload entry.
     */
    fun hasAnyCache(): Boolean {
        return hasPreloadKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
            hasPreloadKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
            hasPreloadKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ||
            hasPreloadKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }

    // With both units enabled the third floor goes first; the all-price unit follows only if it yields no ad
    suspend fun preloadFullScreenAds(activity: Activity) {
        // Only the first two floors stop the run; a cached third-floor or all-price ad does not.
        val hasFloor = hasCachedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        val hasFloor1 = hasCachedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        if (hasFloor || hasFloor1) return

        val allPriceEnabled = TalmeZo.isShow303Onb3Native()
        val floor2ThirdEnabled = TalmeZo.isShow303Onb3NativeHigh2()

        // With both flags off, none of the branches runs and nothing is loaded.
        if (allPriceEnabled && floor2ThirdEnabled) {
            preloadFloor2(activity)
            // Suspends until the third-floor request reports a result. Only a null result starts
            // the all-price load.
            val result = AdDisplayTarget.getInstance().awaitNativeAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            if (result == null) {
                preloadAllPrice(activity)
            }
        } else if (allPriceEnabled && !floor2ThirdEnabled) {
            preloadAllPrice(activity)
        } else if (!allPriceEnabled && floor2ThirdEnabled) {
            preloadFloor2(activity)
        }
    }

    /**
     * Loads the 2FLOOR request unconditionally. If the config has no full-screen item, the request
     * handed over is null.
     */
    fun preloadFloor1(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            FullScreenConfigFactory.buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        )
    }

    /**
     * Loads the 2FLOOR_1 request, and only when the 2FLOOR key has no cached ads.
     */
    fun preloadFloor1IfMissing(activity: Activity) {
        if (!hasCachedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            AdDisplayTarget.getInstance().showAdInActivity(activity,
                FullScreenConfigFactory.buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            )
        }
    }

    private fun preloadFloor2(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            FullScreenConfigFactory.buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
        )
    }

    private fun preloadAllPrice(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            FullScreenConfigFactory.buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        )
    }

    fun preloadContent(activity: Activity, index: Int) {
        // The index goes straight into the list, so it must be in range. An empty id list sends
        // null instead, which also keeps buildContentConfig from calling last() on an empty list.
        val item = ConfigManager.getConfig.onboardingConfig.listOnboarding[index]
        val config: PreloadRequest? = if (item.ad.nativeAdIds.isEmpty()) {
            null
        } else {
            FullScreenConfigFactory.buildContentConfig(index, item.ad.nativeAdIds, getPriority(index))
        }
        AdDisplayTarget.getInstance().showAdInActivity(activity, config)
    }

    /**
     * Its result serves as the layout id for content requests. Only indexes 0, 1 and 3 apply a
     * TalmeZo layout override; the others use the ad's default resolveLayoutId.
     */
    fun getPriority(index: Int): Int {
        val ad = ConfigManager.getConfig.onboardingConfig.listOnboarding[index].ad
        return when (index) {
            0 -> ad.resolveLayoutId(TalmeZo.getOnboardingLayout1())
            1 -> ad.resolveLayoutId(TalmeZo.getOnboardingLayout2())
            3 -> ad.resolveLayoutId(TalmeZo.getOnboardingLayout4())
            else -> ad.resolveLayoutId()
        }
    }
}
