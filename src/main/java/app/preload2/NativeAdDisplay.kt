package app.preload2

import android.app.Activity
import app.beauty.support.NativeAdLoader as AdUnitHelper
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Sdk

/**
 * Display-side checks over the same preload keys and AdConfig flags that NativeAdLoader uses.
 */
object NativeAdDisplay {
    private var loadingFlagB = false
    private var loadingFlagC = false
    private var loadingFlagD = false
    private var loadingFlagE = false
    private var loadingFlagF = false


    private fun isPreloadKeyEnabled(preloadKey: String): Boolean {
        return AdDisplayTarget.getInstance().hasPreload(preloadKey)
    }

    /** Resolves the native ad layout id for the onboarding screen at [index]. */
    fun resolveAdCount(index: Int): Int {
        // This throws when index is outside listOnboarding.
        val ad = VslTemplate4Sdk.getConfig.onboardingConfig.listOnboarding[index].ad

        // Only screens 0, 1 and 3 take a layout from AdConfig. Every other screen uses the ad's
        // default layout.
        return when (index) {
            0 -> ad.resolveLayoutId(RemoteConfig.nativeAdsOnb1Layout)
            1 -> ad.resolveLayoutId(RemoteConfig.nativeAdsOnb2Layout)
            3 -> ad.resolveLayoutId(RemoteConfig.nativeAdsOnb4Layout)
            else -> ad.resolveLayoutId()
        }
    }

    /** True when any OB1 2-floor flag or the primary flag is enabled. */
    fun hasNativePreload(): Boolean {
        // These are the same flags buildConfig uses as showOnReady for the OB1 floor keys and
        // the all-price key.
        return hasOb1Preload() || RemoteConfig.isShow301Onb1NNative
    }

    /** True when any OB1 2-floor flag is enabled. */
    fun hasOb1Preload(): Boolean {
        return RemoteConfig.isShow301Onb1NNativeHigh
                || RemoteConfig.isShow301Onb1NNativeHigh1
                || RemoteConfig.isShow301Onb1NNativeHigh2
    }

    /** True when any full-screen floor flag or the OB1 floor flag is enabled. */
    fun hasPrimaryPreload(): Boolean {
        // This mirrors the showOnReady values of the four full-screen keys in
        // buildFullScreenConfig.
        return hasFullScreenFlags() || RemoteConfig.isShow303Onb3NNative
    }

    /** True when any full-screen-specific enabled flag is set. */
    fun hasFullScreenFlags(): Boolean {
        return RemoteConfig.isShow303Onb3NNativeHigh
                || RemoteConfig.isShow303Onb3NNativeHigh1
                || RemoteConfig.isShow303Onb3NNativeHigh2
    }

    /** True when any full-screen preload key is active. */
    fun hasFullScreenKeyPreload(): Boolean {
        return isPreloadKeyEnabled("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                || isPreloadKeyEnabled("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                || isPreloadKeyEnabled("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                || isPreloadKeyEnabled("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }

    /** True when an ad waits under any full-screen key. */
    fun hasAnyFullScreenPreload(): Boolean {
        return hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                || hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                || hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                || hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }

    /** True when any LFO2 floor key has preloaded requests. */
    fun hasLfoPreload(): Boolean {
        return hasPreloadedKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") || hasPreloadedKey("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
    }

    fun hasOb1FloorPreload(): Boolean {
        return AdUnitHelper.lacksAllKeys("PRELOAD_KEY_NATIVE_OB1_2FLOOR", "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
    }

    /** True when [preloadKey] has preloaded requests. */
    fun hasPreloadedKey(preloadKey: String): Boolean {
        // A key counts as preloaded as soon as its request list is non-empty, whether or not an ad
        // has loaded.
        return AdDisplayTarget.getInstance().getPreloadedAds(preloadKey).isNotEmpty()
    }

    fun hasContentIndex2(): Boolean = AdUnitHelper.lacksAllKeys("PRELOAD_KEY_OB_CONTENT_BY_INDEX_2")
    fun hasContentIndex4(): Boolean = AdUnitHelper.lacksAllKeys("PRELOAD_KEY_OB_CONTENT_BY_INDEX_4")

    fun hasFullScreenFloorPreload(): Boolean {
        return AdUnitHelper.lacksAllKeys(
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2",
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
        )
    }

    // ── Display ──────────────────────────────────────────────────────────────

    /**
     * Shows the native ad of the onboarding screen at [index], or passes no
     * request when that screen has no ad unit ids.
     */
    fun showNativeAd(activity: Activity, index: Int) {
        val ad = VslTemplate4Sdk.getConfig.onboardingConfig.listOnboarding[index].ad

        // An empty id list yields a null request, which keeps createContentConfig from calling
        // last() on an empty list.
        val config = if (ad.nativeAdIds.isEmpty()) {
            null
        } else {
            NativeAdLoader.createContentConfig(index, ad.nativeAdIds, resolveAdCount(index))
        }
        AdDisplayTarget.getInstance().showAdInActivity(activity, config)
    }

    suspend fun showWithFallback(activity: Activity, primaryKey: String, fallbackKey: String) {
        // Both keys go through buildConfig, so any key that is not an OB1 floor key gets the
        // all-price unit.
        val primary = NativeAdLoader.buildConfig(primaryKey)
        val fallback = NativeAdLoader.buildConfig(fallbackKey)

        // Only primary enabled: show primary
        if (primary.showOnReady && !fallback.showOnReady) {
            showPreloaded(activity, primaryKey)
            return
        }

        // When primary is not enabled but fallback is, show fallback immediately
        if (!primary.showOnReady && fallback.showOnReady) {
            showPreloaded(activity, fallbackKey)
            return
        }

        // Both enabled: show primary first, then fallback if load failed
        if (primary.showOnReady && fallback.showOnReady) {
            showPreloaded(activity, primaryKey)
            // Suspends until the primary result arrives. The fallback is shown only when that
            // result or its nativeAd is null.
            val loaded = AdDisplayTarget.getInstance().awaitNativeAd(primaryKey)
            if (loaded == null || loaded.nativeAd == null) {
                showPreloaded(activity, fallbackKey)
            }
        }
    }

    fun showPreloaded(activity: Activity, key: String) {
        AdDisplayTarget.getInstance().showAdInActivity(
            activity,
            NativeAdLoader.buildConfig(key)
        )
    }
    /** Sets every loading flag at once; the SDK clears them when it starts. */
    fun setEnabled(enabled: Boolean) {
        loadingFlagB = enabled
        loadingFlagC = enabled
        loadingFlagD = enabled
        loadingFlagE = enabled
        loadingFlagF = enabled
    }

    fun setFlagB(b: Boolean){
        loadingFlagB = b
    }
    fun setFlagF(b: Boolean){
        loadingFlagF = b
    }
    
    fun setFlagD(b: Boolean){
        loadingFlagD = b
    }
    
    fun setFlagE(b: Boolean){
        loadingFlagE = b
    }
    
    fun setFlagC(b: Boolean){
        loadingFlagC = b
    }

}
