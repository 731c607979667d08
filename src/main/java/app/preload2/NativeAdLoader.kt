/*
 * Builds the PreloadRequest values for onboarding native ads: the ad unit id, layout index,
 * preload key and showOnReady flag of each request. The per-key builders, buildConfig for the
 * first onboarding screen and buildFullScreenConfig for the full-screen onboarding item, map a key
 * to one id from the SDK onboarding config and one RemoteConfig flag. The combined builders first
 * ask AdDisplayTarget which floor key already holds preloaded ads. They then pass that config and
 * the all-price config to a picker, which may merge them into an AdUnitIdDouble. No state is kept
 * here, so each result reflects remote config and preload state at the moment of the call.
 */
package app.preload2

import android.util.Log
import app.beauty.support.NativeAdLoader as AdUnitHelper
import app.ads.display2.AdDisplayTarget
import app.ads.preload.NativeNordaZoConfig
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.config5.OnboardingConfig
import app.ads.preload.NativePreloader
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Sdk

/**
 * Two calls can return different requests if remote flags or the preloaded ads in AdDisplayTarget
 * change between them.
 */
object NativeAdLoader {

    // ── Ad unit pickers ─────────────────────────────────────────────────────

    /** Combines the OB1 floor unit with the all-price unit when two-floor loading is enabled. */
    private fun pickSingleUnit(floorConfig: PreloadRequest?, allPriceConfig: PreloadRequest): AdUnitId {
        // A floor config pairs with the all-price unit only when the primary flag is on. That flag
        // is also the all-price showOnReady in buildConfig. Both casts throw
        // ClassCastException unless each adUnitId is an AdUnitIdSingle.
        return if (floorConfig != null) {
            // Example: floor unit id A and all-price id P with the flag on give AdUnitIdDouble(A,
            // P), with the floor id first.
            if (RemoteConfig.isShow301Onb1NNative) {
                AdUnitId.AdUnitIdDouble(
                    (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                // With the flag off, the floor config's own adUnitId is returned unchanged and no
                // cast is made on this path.
                floorConfig.adUnitId
            }
        } else if (NativeAdDisplay.hasOb1Preload()) {
            // No floor key has preloaded ads but some OB1 floor flag is on. The base floor key's
            // unit, ids[0], is paired with all-price even when only the _1 or _2 flag is set.
            AdUnitId.AdUnitIdDouble(
                (buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else {
            // With no preloaded floor ad and no floor flag, only the single all-price unit is
            // requested.
            allPriceConfig.adUnitId
        }
    }

    /** Combines the full-screen floor unit with the all-price unit when two-floor loading is enabled. */
    private fun pickFullScreenUnit(floorConfig: PreloadRequest?, allPriceConfig: PreloadRequest): AdUnitId {
        return if (floorConfig != null) {
            // Same pairing as pickSingleUnit, gated on the full-screen all-price flag. Both casts
            // throw ClassCastException unless each adUnitId is an AdUnitIdSingle.
            if (RemoteConfig.isShow303Onb3NNative) {
                AdUnitId.AdUnitIdDouble(
                    (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                floorConfig.adUnitId
            }
        } else if (RemoteConfig.isShow303Onb3NNativeHigh) {
            // Only the base full-screen floor flag is checked here, so with just the _1 or _2 flag
            // on, the call falls through to the all-price unit.
            AdUnitId.AdUnitIdDouble(
                (buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else {
            // Nothing preloaded and the base floor flag off: the all-price unit alone.
            allPriceConfig.adUnitId
        }
    }

    // ── Ready-ad lookups ────────────────────────────────────────────────────

    private fun findReadyOb1Config(): PreloadRequest? {
        // Keys are checked in fixed priority order (base, _1, _2) and the first non-empty one
        // wins. The result is null when none holds preloaded ads, and the all-price key is never
        // considered.
        val target = AdDisplayTarget.getInstance()
        return when {
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR").isNotEmpty() -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1").isNotEmpty() -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2").isNotEmpty() -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
            else -> null
        }
    }

    /**
     * Same lookup order as findReadyOb1Config, for the full-screen floor keys. The all-price key
     * is left to the caller's fallback.
     */
    private fun findFullScreenConfig(): PreloadRequest? {
        val target = AdDisplayTarget.getInstance()
        return when {
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").isNotEmpty() ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1").isNotEmpty() ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2").isNotEmpty() -> {
                // A log line is written only on the _2 branch.
                Log.d("NativeAd", "KEY[PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2] getLoadingAd2FloorOB3Config")
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            }
            else -> null
        }
    }

    /** First OB1 floor key with preloaded requests, else the first one with a ready ad. */
    private fun resolveOb1Config(): PreloadRequest? = when {
        // Priority is base, then _1, then _2. Null comes back only when no OB1 floor key has
        // preloaded requests.
        NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
        NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
        NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
        else -> findReadyOb1Config()
    }

    /**
     * Uses hasPreload rather than a non-empty getPreloadedAds list, and covers only the base and
     * _1 floor keys, not _2 or all-price.
     */
    fun isFullScreenFloorActive(): Boolean {
        return AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                || AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
    }

    // ── OB1 builder ─────────────────────────────────────────────────────────

    fun buildConfig(key: String): PreloadRequest {
        // Always reads the first onboarding entry. An _2 key needs at least three ids, and
        // ids.last() throws NoSuchElementException on an empty list.
        val onboarding = VslTemplate4Sdk.getConfig.onboardingConfig.listOnboarding[0]
        val ids = onboarding.nativeAd.nativeAdIds
        // Every branch uses resolveAdCount(0), so only the unit id and flag differ between keys.
        // An unknown key falls to the all-price branch but keeps its own name as preloadKey.
        return when (key) {
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR" -> PreloadRequest(
                adUnitId  = AdUnitHelper.createConfig(ids[0]),
                loadIndex = NativeAdDisplay.resolveAdCount(0),
                autoLoad  = true,
                preloadKey   = key,
                showOnReady = RemoteConfig.isShow301Onb1NNativeHigh
            )
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" -> PreloadRequest(
                adUnitId  = AdUnitHelper.createConfig(ids[1]),
                loadIndex = NativeAdDisplay.resolveAdCount(0),
                autoLoad  = true,
                preloadKey   = key,
                showOnReady = RemoteConfig.isShow301Onb1NNativeHigh1
            )
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2" -> PreloadRequest(
                adUnitId  = AdUnitHelper.createConfig(ids[2]),
                loadIndex = NativeAdDisplay.resolveAdCount(0),
                autoLoad  = true,
                preloadKey   = key,
                showOnReady = RemoteConfig.isShow301Onb1NNativeHigh2
            )
            // PRELOAD_KEY_NATIVE_OB1_ALL_PRICE and any other key
            else -> PreloadRequest(
                adUnitId  = AdUnitHelper.createConfig(ids.last()),
                loadIndex = NativeAdDisplay.resolveAdCount(0),
                autoLoad  = true,
                preloadKey   = key,
                showOnReady = RemoteConfig.isShow301Onb1NNative
            )
        }
    }

    fun buildFullScreenConfig(preloadKey: String): PreloadRequest {
        // first throws NoSuchElementException when the onboarding list has no full-screen item.
        val item = VslTemplate4Sdk.getConfig.onboardingConfig.listOnboarding
            .first { it is OnboardingConfig.OnboardingItem.OnboardingAdFullScreen }

        // All-price takes index 3 specifically, not the last id, so at least four ids are
        // required.
        val (adUnitId, showOnReadyFlag) = when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"   -> Pair(item.ad.nativeAdIds[0], RemoteConfig.isShow303Onb3NNativeHigh)
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> Pair(item.ad.nativeAdIds[1], RemoteConfig.isShow303Onb3NNativeHigh1)
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> Pair(item.ad.nativeAdIds[2], RemoteConfig.isShow303Onb3NNativeHigh2)
            // PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE and any other key
            else -> Pair(item.ad.nativeAdIds[3], RemoteConfig.isShow303Onb3NNative)
        }
        // The layout comes from resolveLayoutId() with no remote-config override, unlike the OB1
        // builder.
        return PreloadRequest(
            adUnitId  = AdUnitHelper.createConfig(adUnitId),
            loadIndex = item.ad.resolveLayoutId(),
            autoLoad  = true,
            preloadKey   = preloadKey,
            showOnReady = showOnReadyFlag
        )
    }

    // ── Fullscreen key resolvers ─────────────────────────────────────────────

    /** Returns FLOOR_1 when only it is active, otherwise the base full-screen floor key. */
    fun resolveFullScreenKey(): String = when {
        // The base key is returned both when it is active and when no key is active, so callers
        // cannot tell those two cases apart.
        AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
        AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
        else -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
    }

    /** Returns the first full-screen key with a ready ad, with ALL_PRICE last, or "" when none is ready. */
    fun resolveFullScreenKeyWithFallback(): String {
        // Callers must check for the empty result before using it as a preload key.
        val target = AdDisplayTarget.getInstance()
        return when {
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").isNotEmpty()    -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1").isNotEmpty()  -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2").isNotEmpty()  -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
            target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE").isNotEmpty() -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
            else -> ""
        }
    }

    // ── Config builders ─────────────────────────────────────────────────────

    fun buildLfoConfig(): PreloadRequest {
        // LFO2 keys are checked through NativePreloader.hasCachedAd. Only when neither is
        // preloaded does the OB1 floor lookup run.
        val rawLfo = when {
            // LFO2 floor keys are checked first, and their configs come from NativeNordaZoConfig
            // rather than this object.
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> NativeNordaZoConfig.buildLfo2FloorConfig()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> NativeNordaZoConfig.buildLfo2Floor1Config()
            else -> resolveOb1Config()
        }
        // The all-price config is always built, even when rawLfo exists, because the picker needs
        // its unit id for pairing.
        val rawOb1 = buildConfig("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
        // Example: rawLfo holds an LFO2 config and isShow301Onb1NNative is on, so the LFO2 unit is
        // paired with the OB1 all-price unit.
        val adUnitId = pickSingleUnit(rawLfo, rawOb1)
        // loadIndex and preloadKey follow rawLfo when one was found, otherwise all-price.
        // showOnReady follows hasNativePreload whichever config won.
        return PreloadRequest(
            adUnitId           = adUnitId,
            loadIndex         = rawLfo?.loadIndex ?: rawOb1.loadIndex,
            autoLoad        = true,
            preloadKey         = rawLfo?.preloadKey ?: rawOb1.preloadKey,
            showOnReady    = NativeAdDisplay.hasNativePreload()
        )
    }

    fun buildFullScreenConfigWithPrice(): PreloadRequest {
        // Floor keys are tried in order base, _1, _2, and findFullScreenConfig supplies null when
        // none has ads.
        val rawFs  = when {
            NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            else -> findFullScreenConfig()
        }
        // Built unconditionally so the picker can pair or fall back to it.
        val rawAp = buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val adUnitId = pickFullScreenUnit(rawFs, rawAp)
        // Example: only _1 has ads and isShow303Onb3NNative is on, so the request pairs the _1 and
        // all-price units under the _1 key with the _1 layout index.
        return PreloadRequest(
            adUnitId           = adUnitId,
            loadIndex         = rawFs?.loadIndex ?: rawAp.loadIndex,
            autoLoad        = true,
            preloadKey         = rawFs?.preloadKey ?: rawAp.preloadKey,
            showOnReady    = NativeAdDisplay.hasPrimaryPreload()
        )
    }

    /**
     * Example: idx 1 with isShow302Onb2NNativeHigh off and ids [a, b, c] requests only c under key
     * PRELOAD_KEY_OB_CONTENT_BY_INDEX_2. last() throws on an empty list, which
     * NativeAdDisplay.showNativeAd avoids by passing null instead.
     */
    fun createContentConfig(idx: Int, adUnitIds: List<String>, layoutId: Int): PreloadRequest {
        // Only screens 1 and 3 have their own flags. With the flag off, only the last id is
        // requested. Other screens send all ids with showOnReady false.
        val (units, flag) = when (idx) {
            // The screen at index 1 has its own flags: the high flag chooses every id or only the
            // last, and the other flag becomes showOnReady.
            1 -> {
                val units = if (RemoteConfig.isShow302Onb2NNativeHigh) adUnitIds
                            else listOf(adUnitIds.last())
                units to RemoteConfig.isShow302Onb2NNative
            }
            3 -> {
                val units = if (RemoteConfig.isShow304Onb4NNativeHigh) adUnitIds
                            else listOf(adUnitIds.last())
                units to RemoteConfig.isShow304Onb4NNative
            }
            else -> adUnitIds to false
        }
        // The key number is idx + 1, so screen 0 maps to PRELOAD_KEY_OB_CONTENT_BY_INDEX_1.
        return PreloadRequest(
            adUnitId           = AdUnitHelper.createConfig(*units.toTypedArray()),
            loadIndex         = layoutId,
            autoLoad        = true,
            preloadKey         = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${idx + 1}",
            showOnReady    = flag
        )
    }

    /**
     * Unit and flag choice match createContentConfig exactly. A cached LFO2 ad replaces the whole
     * content request and carries over only the screen's flag.
     */
    fun createContentConfigOrLfo(idx: Int, adUnitIds: List<String>, layoutId: Int): PreloadRequest {
        val (units, flag) = when (idx) {
            1 -> {
                val units = if (RemoteConfig.isShow302Onb2NNativeHigh) adUnitIds
                            else listOf(adUnitIds.last())
                units to RemoteConfig.isShow302Onb2NNative
            }
            3 -> {
                val units = if (RemoteConfig.isShow304Onb4NNativeHigh) adUnitIds
                            else listOf(adUnitIds.last())
                units to RemoteConfig.isShow304Onb4NNative
            }
            else -> adUnitIds to false
        }
        // The LFO2 check goes through NativePreloader.hasCachedAd, not AdDisplayTarget. The base
        // LFO2 key wins over _1.
        return when {
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") ->
                NativeNordaZoConfig.buildLfo2FloorConfig(flag)
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") ->
                NativeNordaZoConfig.buildLfo2Floor1Config(flag)
            else -> PreloadRequest(
                adUnitId           = AdUnitHelper.createConfig(*units.toTypedArray()),
                loadIndex         = layoutId,
                autoLoad        = true,
                preloadKey         = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${idx + 1}",
                showOnReady    = flag
            )
        }
    }

    /** True when any full-screen floor or all-price key has a ready ad. */
    fun hasFullScreenAdReady(): Boolean {
        // Unlike isFullScreenFloorActive, this also counts the _2 and all-price keys and tests for
        // non-empty preloaded lists.
        val target = AdDisplayTarget.getInstance()
        return target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").isNotEmpty()
                || target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1").isNotEmpty()
                || target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2").isNotEmpty()
                || target.getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE").isNotEmpty()
    }
}
