/*
 * Holds the onboarding ad preload checks and entry points. It reads RemoteConfig flags to see
 * which floors are enabled and asks AdDisplayTarget which keys already hold preloads. It then
 * hands requests built by NordaZoHelper to showAdInActivity for an Activity. The two suspend flows
 * order their requests so that a fallback key is requested only after awaitNativeAd returns null
 * for the earlier one. getPriorityForIndex also serves NordaZoHelper as the loadIndex of OB1
 * requests.
 */
package app.preload

import android.app.Activity
import app.ads.display2.AdDisplayTarget
import app.ads4.showAdInActivity
import app.config5.OnboardingConfig
import components.AppComponents
import app.flags.RemoteConfig

object NordaZoManager {

    /**
     * Tests for a non-empty getPreloadedAds list rather than hasPreload, and checks only the three
     * 2-floor keys, not ALL_PRICE.
     */
    fun hasNativeOb1Preloaded(): Boolean {
        return hasPreloadedAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR") ||
            hasPreloadedAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") ||
            hasPreloadedAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
    }

    fun isAnyNativeOb1Enabled(): Boolean {
        return RemoteConfig.isShow301Onb1High ||
            RemoteConfig.isShow301Onb1High1 ||
            RemoteConfig.isShow301Onb1High2
    }

    fun isAnyFullScreen2FloorEnabled(): Boolean {
        return RemoteConfig.isShow303Onb3High ||
            RemoteConfig.isShow303Onb3High1 ||
            RemoteConfig.isShow303Onb3High2
    }

    /**
     * Uses hasPreload and, unlike hasNativeOb1Preloaded, also counts the ALL_PRICE key.
     */
    fun hasFullScreenPreload(): Boolean {
        return isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ||
            isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }

    /**
     * True when any full-screen floor flag or isShow303Onb3, the flag paired with ALL_PRICE, is
     * on.
     */
    fun isFullScreenEnabled(): Boolean {
        return isAnyFullScreen2FloorEnabled() || RemoteConfig.isShow303Onb3
    }

    fun isAnyNativeEnabled(): Boolean {
        return isAnyNativeOb1Enabled() || RemoteConfig.isShow301Onb1
    }

    private fun isPreloaded(preloadKey: String): Boolean {
        return AdDisplayTarget.getInstance().hasPreload(preloadKey)
    }

    fun preloadByKey(activity: Activity, preloadKey: String) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            NordaZoHelper.createPreloadRequest(preloadKey)
        )
    }

    fun hasPreloadedAd(preloadKey: String): Boolean {
        return AdDisplayTarget.getInstance().getPreloadedAds(preloadKey).isNotEmpty()
    }

    /**
     * Indexes 0, 1 and 3 pass their RemoteConfig layout to resolveLayoutId; other indexes use its
     * default. The item at i must exist and be an OnboardingItem.
     */
    fun getPriorityForIndex(i: Int): Int {
        val ad = AppComponents.getConfig.onboardingConfig.listOnboarding[i]
            as OnboardingConfig.OnboardingItem

        return when (i) {
            0 -> ad.ad.resolveLayoutId(RemoteConfig.onbLayout1)
            1 -> ad.ad.resolveLayoutId(RemoteConfig.onbLayout2)
            3 -> ad.ad.resolveLayoutId(RemoteConfig.onbLayout4)
            else -> ad.ad.resolveLayoutId()
        }
    }

    /**
     * When the item has no native ids, a null request is passed on, so createContentByIndexRequest
     * never receives an empty list.
     */
    fun preloadByIndex(activity: Activity, i: Int) {
        val ad = AppComponents.getConfig.onboardingConfig.listOnboarding[i]
            as OnboardingConfig.OnboardingItem

        val preloadRequest = if (ad.ad.nativeAdIds.isNotEmpty()) {
            NordaZoHelper.createContentByIndexRequest(i, ad.ad.nativeAdIds, getPriorityForIndex(i))
        } else null

        AdDisplayTarget.getInstance().showAdInActivity(activity, preloadRequest)
    }

    fun preloadFullScreen2Floor(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            NordaZoHelper.findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        )
    }

    private fun preloadFullScreen2FloorSecond(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            NordaZoHelper.findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
        )
    }

    /**
     * Requests the _1 floor only when the base 2FLOOR key has no preloaded ads.
     */
    fun preloadFullScreen2Floor1(activity: Activity) {
        if (!hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            AdDisplayTarget.getInstance().showAdInActivity(activity,
                NordaZoHelper.findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            )
        }
    }

    private fun preloadAllPriceFullScreen(activity: Activity) {
        AdDisplayTarget.getInstance().showAdInActivity(activity,
            NordaZoHelper.findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        )
    }

    /**
     * Both requests are built only to read their showOnReady flags; preloadByKey builds each one
     * again when it sends it. When exactly one flag is on, only that key is requested.
     */
    suspend fun runNativeFlow(
        activity: Activity,
        preloadKey1: String,
        preloadKey2: String
    ) {
        val pri1 = NordaZoHelper.createPreloadRequest(preloadKey1)
        val pri2 = NordaZoHelper.createPreloadRequest(preloadKey2)

        // With both keys enabled, key2 is requested only after key1's result is awaited and its
        // no ad came. With neither enabled, nothing is requested.
        when {
            pri1.showOnReady && !pri2.showOnReady -> preloadByKey(activity, preloadKey1)
            pri1.showOnReady && pri2.showOnReady -> {
                preloadByKey(activity, preloadKey1)
                if (AdDisplayTarget.getInstance().awaitNativeAd(preloadKey1) == null) {
                    preloadByKey(activity, preloadKey2)
                }
            }
            !pri1.showOnReady && pri2.showOnReady -> preloadByKey(activity, preloadKey2)
        }
    }

    suspend fun runFullScreenFlow(activity: Activity) {
        // Returns without requesting anything when the base or _1 full-screen floor already has
        // preloaded ads.
        val hasF2 = hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        val hasF1 = hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")

        if (hasF2 || hasF1) return

        // Only the _2 floor and ALL_PRICE take part here. ALL_PRICE follows _2 only when _2's
        // awaited result holds no ad. With both flags off nothing is requested.
        when {
            RemoteConfig.isShow303Onb3 &&
                RemoteConfig.isShow303Onb3High2 -> {
                preloadFullScreen2FloorSecond(activity)
                if (AdDisplayTarget.getInstance().awaitNativeAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") == null) {
                    preloadAllPriceFullScreen(activity)
                }
            }
            RemoteConfig.isShow303Onb3 &&
                !RemoteConfig.isShow303Onb3High2 -> preloadAllPriceFullScreen(activity)
            !RemoteConfig.isShow303Onb3 &&
                RemoteConfig.isShow303Onb3High2 -> preloadFullScreen2FloorSecond(activity)
        }
    }
}
