/*
 * Builds PreloadRequest objects for the first onboarding native ad (OB1) and the onboarding
 * full-screen ad. Ad unit ids come from AppComponents.getConfig.onboardingConfig, and show flags
 * come from RemoteConfig. Each slot has three numbered 2FLOOR keys and one ALL_PRICE key.
 * createNativeOb1Request and createFullScreenRequest take the first 2-floor key that
 * AdDisplayTarget reports as preloaded and always build the ALL_PRICE request, then let the
 * private resolvers decide whether to pair the two ids into an AdUnitIdDouble. NordaZoManager
 * supplies the priority and enable checks and calls these builders when it starts preloads.
 */
package app.preload

import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.beauty.support.NativeAdLoader
import app.config5.OnboardingConfig
import components.AppComponents
import app.flags.RemoteConfig

object NordaZoHelper {

    /**
     * Maps each OB1 key to one id of the first onboarding item. _2FLOOR, _1 and _2 take
     * nativeAdIds[0], [1] and [2] with their matching High flag. Any other key, such as
     * PRELOAD_KEY_NATIVE_OB1_ALL_PRICE, takes the last id with isShow301Onb1. The numbered keys
     * need at least three ids, and loadIndex is always the priority of onboarding index 0.
     */
    fun createPreloadRequest(
        preloadKey: String,
    ): PreloadRequest {
        // Index 0 must exist and be an OnboardingItem, or this call throws before any key is
        // looked at.
        val item = AppComponents.getConfig.onboardingConfig.listOnboarding[0]
            as OnboardingConfig.OnboardingItem

        return when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR" -> PreloadRequest(
                adUnitId = NativeAdLoader.createConfig(item.nativeAd.nativeAdIds[0]),
                loadIndex = NordaZoManager.getPriorityForIndex(0),
                autoLoad = true,
                preloadKey = preloadKey,
                showOnReady = RemoteConfig.isShow301Onb1High
            )
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" -> PreloadRequest(
                adUnitId = NativeAdLoader.createConfig(item.nativeAd.nativeAdIds[1]),
                loadIndex = NordaZoManager.getPriorityForIndex(0),
                autoLoad = true,
                preloadKey = preloadKey,
                showOnReady = RemoteConfig.isShow301Onb1High1
            )
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2" -> PreloadRequest(
                adUnitId = NativeAdLoader.createConfig(item.nativeAd.nativeAdIds[2]),
                loadIndex = NordaZoManager.getPriorityForIndex(0),
                autoLoad = true,
                preloadKey = preloadKey,
                showOnReady = RemoteConfig.isShow301Onb1High2
            )
            else -> PreloadRequest(
                adUnitId = NativeAdLoader.createConfig(item.nativeAd.nativeAdIds.last()),
                loadIndex = NordaZoManager.getPriorityForIndex(0),
                autoLoad = true,
                preloadKey = preloadKey,
                showOnReady = RemoteConfig.isShow301Onb1
            )
        }
    }

    /**
     * Merges a preloaded 2-floor request with the ALL_PRICE request into one, whose showOnReady is
     * on when any OB1 flag is on.
     */
    fun createNativeOb1Request(): PreloadRequest {
        // Checks run in floor order, so the plain 2FLOOR key wins over _1 and _2 when several are
        // preloaded.
        val primary = when {
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR") ->
                createPreloadRequest("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") ->
                createPreloadRequest("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") ->
                createPreloadRequest("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
            else -> null
        }
        val secondary = createPreloadRequest("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
        val adUnitId = resolveNativeAdUnit(primary, secondary)
        // Example: if only _2FLOOR_1 is preloaded, its key is used; if none is, the ALL_PRICE key
        // is used. loadIndex is the same either way, because every request here uses
        // getPriorityForIndex(0).
        val preloadKey = primary?.preloadKey ?: secondary.preloadKey
        val loadIndex = primary?.loadIndex ?: secondary.loadIndex
        return PreloadRequest(
            adUnitId = adUnitId,
            loadIndex = loadIndex,
            autoLoad = true,
            preloadKey = preloadKey,
            showOnReady = NordaZoManager.isAnyNativeEnabled()
        )
    }

    /**
     * Indexes 0, 1 and 3 send every id when their High flag is on and only the last id otherwise,
     * and take the plain show flag. Any other index sends every id with showOnReady false. The key
     * is one-based, so index 0 gives PRELOAD_KEY_OB_CONTENT_BY_INDEX_1. An empty adUnitIds with
     * the High flag off makes last() throw, which is why preloadByIndex checks for ids first.
     */
    fun createContentByIndexRequest(
        index: Int,
        adUnitIds: List<String>,
        loadIndex: Int
    ): PreloadRequest {
        val (adUnitIdList, showOnReady) = when (index) {
            0 -> (if (RemoteConfig.isShow301Onb1High) adUnitIds else listOf(adUnitIds.last())) to
                RemoteConfig.isShow301Onb1
            1 -> (if (RemoteConfig.isShow302Onb2High) adUnitIds else listOf(adUnitIds.last())) to
                RemoteConfig.isShow302Onb2
            3 -> (if (RemoteConfig.isShow304Onb4High) adUnitIds else listOf(adUnitIds.last())) to
                RemoteConfig.isShow304Onb4
            else -> adUnitIds to false
        }

        // The chosen ids are spread into createConfig's vararg parameter.
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(*adUnitIdList.toTypedArray()),
            loadIndex = loadIndex,
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${index + 1}",
            showOnReady = showOnReady
        )
    }

    /**
     * Uses the first OnboardingAdFullScreen item in the onboarding list and returns null when
     * there is none. _2FLOOR, _1 and _2 take nativeAdIds[0] to [2]; any other key, ALL_PRICE
     * included, takes nativeAdIds[3], so the item needs four ids. loadIndex comes from
     * resolveLayoutId with no layout argument.
     */
    fun findFullScreenRequest(preloadKey: String): PreloadRequest? {
        val ad = AppComponents.getConfig.onboardingConfig.listOnboarding
            .firstOrNull { it is OnboardingConfig.OnboardingItem.OnboardingAdFullScreen }
            as? OnboardingConfig.OnboardingItem ?: return null

        val (adUnitId, showOnReady) = when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" ->
                NativeAdLoader.createConfig(ad.ad.nativeAdIds[0]) to
                    RemoteConfig.isShow303Onb3High
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" ->
                NativeAdLoader.createConfig(ad.ad.nativeAdIds[1]) to
                    RemoteConfig.isShow303Onb3High1
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" ->
                NativeAdLoader.createConfig(ad.ad.nativeAdIds[2]) to
                    RemoteConfig.isShow303Onb3High2
            else ->
                NativeAdLoader.createConfig(ad.ad.nativeAdIds[3]) to
                    RemoteConfig.isShow303Onb3
        }

        return PreloadRequest(
            adUnitId = adUnitId,
            loadIndex = ad.ad.resolveLayoutId(),
            autoLoad = true,
            preloadKey = preloadKey,
            showOnReady = showOnReady
        )
    }

    // Resolve full-screen ad unit: 2-floor + ALL_PRICE → AdUnitIdDouble.
    private fun resolveFullScreenAdUnit(
        primary: PreloadRequest?,
        secondary: PreloadRequest?
    ): AdUnitId? = when {
        // With a preloaded primary, isShow303Onb3 decides whether the ALL_PRICE id is added as the
        // second id of an AdUnitIdDouble. The casts require both requests to hold an
        // AdUnitIdSingle.
        primary != null ->
            if (RemoteConfig.isShow303Onb3)
                AdUnitId.AdUnitIdDouble(
                    (primary.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (secondary!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            else primary.adUnitId
        // With no floor preloaded but any 2-floor flag on, the base 2FLOOR id is paired with
        // ALL_PRICE, even when _1 or _2 is the flag that is set. With every 2-floor flag off, only
        // the ALL_PRICE unit is returned, or null.
        NordaZoManager.isAnyFullScreen2FloorEnabled() -> {
            val f2 = findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            if (f2 == null) null else AdUnitId.AdUnitIdDouble(
                (f2.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (secondary!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        }
        else -> secondary?.adUnitId
    }

    // Native OB1: primary + ALL_PRICE → AdUnitIdDouble.
    private fun resolveNativeAdUnit(
        primary: PreloadRequest?,
        secondary: PreloadRequest
    ): AdUnitId = when {
        // Same choice as the full-screen resolver, keyed on isShow301Onb1. Example: a primary
        // built from nativeAdIds[1] with that flag on gives an AdUnitIdDouble of the primary's id,
        // then the ALL_PRICE id.
        primary != null ->
            if (RemoteConfig.isShow301Onb1)
                AdUnitId.AdUnitIdDouble(
                    (primary.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (secondary.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            else primary.adUnitId
        // No floor preloaded but any OB1 High flag on: the plain 2FLOOR id (nativeAdIds[0]) is
        // paired with ALL_PRICE. With all flags off, only the ALL_PRICE unit is used.
        NordaZoManager.isAnyNativeOb1Enabled() -> AdUnitId.AdUnitIdDouble(
            (createPreloadRequest("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
            (secondary.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
        )
        else -> secondary.adUnitId
    }

    /**
     * Returns null when the resolver yields no unit, or when neither request supplies a key and a
     * loadIndex. Otherwise showOnReady is on when any full-screen flag is on.
     */
    fun createFullScreenRequest(): PreloadRequest? {
        val primary = when {
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ->
                findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ->
                findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ->
                findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            else -> null
        }
        val secondary = findFullScreenRequest("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val adUnitId = resolveFullScreenAdUnit(primary, secondary) ?: return null
        val preloadKey = primary?.preloadKey ?: secondary?.preloadKey
        val loadIndex = primary?.loadIndex ?: secondary?.loadIndex
        if (preloadKey.isNullOrEmpty() || loadIndex == null) return null
        return PreloadRequest(
            adUnitId = adUnitId,
            loadIndex = loadIndex,
            autoLoad = true,
            preloadKey = preloadKey,
            showOnReady = NordaZoManager.isFullScreenEnabled()
        )
    }
}
