/*
 * Builds PreloadRequest objects for onboarding native ads: one per onboarding screen, one per
 * full-screen key, and a combined full-screen request. Ad unit ids come from the onboarding config
 * in FirstOpenSdk, and AdConfig flags choose the ids and showOnReady.
 */
package app.preload4

import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.ads4.AdUnitId.AdUnitIdDouble
import app.ads4.AdUnitId.AdUnitIdSingle
import app.beauty.support.NativeAdLoader
import app.callback.FirstOpenSdk
import app.config5.OnboardingConfig.OnboardingItem.OnboardingAdFullScreen
import app.remote.AdConfig

object PreloadRequests {

    // Combines a floor ad unit with the all-price ad unit when both are in play.
    private fun resolveAdUnitId(
        first: PreloadRequest?,
        second: PreloadRequest?,
    ): AdUnitId? = if (first != null) {
        // This branch pairs the floor id with the all-price id into one AdUnitIdDouble, and it
        // expects both requests to hold single ids.
        if (AdConfig.isOnb3NativeShown()) {
            AdUnitIdDouble(
                (first.adUnitId as AdUnitIdSingle).adUnitId,
                (second!!.adUnitId as AdUnitIdSingle).adUnitId,
            )
        } else {
            first.adUnitId
        }
    } else if (NativePreloader.isAnyFloorEnabled()) {
        // Even with no floor registered, an enabled floor flag pairs the first floor's id with the
        // all-price id. This gives null when there is no full-screen onboarding item.
        findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")?.let { floor -> AdUnitIdDouble(
            (floor.adUnitId as AdUnitIdSingle).adUnitId,
            (second!!.adUnitId as AdUnitIdSingle).adUnitId,
        ) }
    } else {
        second?.adUnitId
    }

    fun buildRequest(
        index: Int,
        adUnitIds: List<String>,
        limit: Int,
    ): PreloadRequest {
        // With the content flag off only the last ad unit id is requested.
        val (filteredIds, isShown) = when (index) {
            0 -> {
                // Example: ids [a, b, c] with the high flag off become [c].
                val ids = if (AdConfig.isOnb1NativeHighShown()) adUnitIds else listOf(adUnitIds.last())
                ids to AdConfig.isOnb1NativeShown()
            }
            1 -> {
                val ids = if (AdConfig.isOnb2NativeHighShown()) adUnitIds else listOf(adUnitIds.last())
                ids to AdConfig.isOnb2NativeShown()
            }
            3 -> {
                val ids = if (AdConfig.isOnb4NativeHighShown()) adUnitIds else listOf(adUnitIds.last())
                ids to AdConfig.isOnb4NativeShown()
            }
            else -> adUnitIds to false
        }
        // Keys are 1-based, so index 0 is stored under ..._BY_INDEX_1. Other indices, such as 2,
        // keep every id and never show on ready.
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(*filteredIds.toTypedArray()),
            loadIndex = limit,
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${index + 1}",
            showOnReady = isShown,
        )
    }

    fun findPreloadRequest(
        preloadKey: String,
    ): PreloadRequest? = FirstOpenSdk.getConfig.onboardingConfig.listOnboarding.firstOrNull {
        // Only the first full-screen item counts, and if there is none, or its ad is null, the
        // result is null. The floor keys use slots 0, 1 and 2 of nativeAdIds, and any other key,
        // including the all-price key, uses slot 3, so the list needs four entries.
        it is OnboardingAdFullScreen
    }?.ad?.let { ad ->
        val (adUnitId, isEnabled) = when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> ad.nativeAdIds[0] to AdConfig.isOnb3NativeHighShown()
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> ad.nativeAdIds[2] to AdConfig.isOnb3NativeHigh2Shown()
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> ad.nativeAdIds[1] to AdConfig.isOnb3NativeHigh1Shown()
            else -> ad.nativeAdIds[3] to AdConfig.isOnb3NativeShown()
        }
        // loadIndex takes the default layout id here, with no remote override.
        PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(adUnitId),
            loadIndex = ad.resolveLayoutId(),
            autoLoad = true,
            preloadKey = preloadKey,
            showOnReady = isEnabled,
        )
    }

    fun buildFullScreenRequest(): PreloadRequest? {
        // The first key in the order 2FLOOR, _1, _2 that has a registered preload wins.
        val fullScreen = when {
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            else -> null
        }
        val allPrice = findPreloadRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val adUnitId = resolveAdUnitId(first = fullScreen, second = allPrice)
        // The key and loadIndex come from the floor when there is one, and otherwise from the
        // all-price request. Example: with _1 registered and the all-price flag on, the ids become
        // slot 1 paired with slot 3 under the _1 key.
        val preloadKey = fullScreen?.preloadKey ?: allPrice?.preloadKey
        val loadIndex = fullScreen?.loadIndex ?: allPrice?.loadIndex
        if (adUnitId == null || loadIndex == null || preloadKey.isNullOrEmpty()) return null
        return PreloadRequest(
            adUnitId = adUnitId,
            loadIndex = loadIndex,
            autoLoad = true,
            preloadKey = preloadKey,
            showOnReady = NativePreloader.isNativeEnabled(),
        )
    }
}
