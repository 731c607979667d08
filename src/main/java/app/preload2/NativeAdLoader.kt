package app.preload2

import android.util.Log
import app.adunit.AdUnitHelper
import app.ads.display2.AdDisplayTarget
import app.ads.preload.NativeNordaZoConfig
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.config5.OnboardingConfig
import app.preload4.NativePreloadManager
import app.remoteconfig3.AdConfig
import app.elroto.VslTemplate4Sdk

/**
 * Builds preload requests for onboarding native ads. Floor keys are always tried in the order
 * 2FLOOR, 2FLOOR_1, 2FLOOR_2, with the all-price unit last.
 */
object NativeAdLoader {

    // ── Ad unit pickers ─────────────────────────────────────────────────────

    /** Combines the OB1 floor unit with the all-price unit when two-floor loading is enabled. */
    private fun pickSingleUnit(floorConfig: PreloadRequest?, allPriceConfig: PreloadRequest): AdUnitId? {
        // A floor config pairs with the all-price unit only when the primary flag is on. That flag
        // is also the all-price showOnReadyFlag in buildConfig. Both casts throw
        // ClassCastException unless each adUnitId is an AdUnitIdSingle.
        return if (floorConfig != null) {
            if (AdConfig.getInstance().isPrimaryEnabled()) {
                AdUnitId.AdUnitIdTwoFloor(
                    (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).unitId,
                    (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).unitId
                )
            } else {
                floorConfig.adUnitId
            }
        } else if (NativeAdDisplay.hasOb1Preload()) {
            AdUnitId.AdUnitIdTwoFloor(
                (buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).unitId,
                (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).unitId
            )
        } else {
            allPriceConfig.adUnitId
        }
    }

    /** Combines the full-screen floor unit with the all-price unit when two-floor loading is enabled. */
    private fun pickFullScreenUnit(floorConfig: PreloadRequest?, allPriceConfig: PreloadRequest): AdUnitId? {
        return if (floorConfig != null) {
            // isOb1FloorEnabled is the flag buildFullScreenConfig gives the full-screen all-price
            // key.
            if (AdConfig.getInstance().isOb1FloorEnabled()) {
                AdUnitId.AdUnitIdTwoFloor(
                    (floorConfig.adUnitId as AdUnitId.AdUnitIdSingle).unitId,
                    (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).unitId
                )
            } else {
                floorConfig.adUnitId
            }
        } else if (AdConfig.getInstance().isFullScreenFloor2Enabled()) {
            AdUnitId.AdUnitIdTwoFloor(
                (buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").adUnitId as AdUnitId.AdUnitIdSingle).unitId,
                (allPriceConfig.adUnitId as AdUnitId.AdUnitIdSingle).unitId
            )
        } else {
            allPriceConfig.adUnitId
        }
    }

    // ── Ready-ad lookups ────────────────────────────────────────────────────

    private fun findReadyOb1Config(): PreloadRequest? {
        val target = AdDisplayTarget.getInstance()
        return when {
            target.isAdReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
            target.isAdReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
            target.isAdReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
            else -> null
        }
    }

    private fun findFullScreenConfig(): PreloadRequest? {
        val target = AdDisplayTarget.getInstance()
        return when {
            // The first ready key wins, so an earlier floor hides the later ones even when they
            // are ready too.
            target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
                Log.d("NativeAd", "KEY[PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2] getLoadingAd2FloorOB3Config")
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            }
            else -> null
        }
    }

    /** First OB1 floor key with preloaded requests, else the first one with a ready ad. */
    private fun resolveOb1Config(): PreloadRequest? = when {
        NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
        NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
        NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2") -> buildConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
        else -> findReadyOb1Config()
    }

    fun isFullScreenFloorActive(): Boolean {
        return AdDisplayTarget.getInstance().isKeyActive("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                || AdDisplayTarget.getInstance().isKeyActive("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
    }

    // ── OB1 builder ─────────────────────────────────────────────────────────

    fun buildConfig(key: String): PreloadRequest {
        // This throws if listOnboarding is empty. Every OB1 request takes its layout from screen
        // 0, whatever the key.
        val onboarding = VslTemplate4Sdk.config.onboardingConfig.listOnboarding[0]
        val ids = onboarding.nativeAd.nativeAdIds
        // The floor keys need at least three ids. With ids = [a, b, c, d], the keys map to a, b, c
        // and all-price to d. With only [a, b, c], all-price shares c with 2FLOOR_2. An empty list
        // throws on last().
        return when (key) {
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR" -> PreloadRequest(
                adUnitId  = AdUnitHelper.createConfig(ids[0]),
                adLayoutId = NativeAdDisplay.resolveAdCount(0),
                showOnReady  = true,
                preloadKey   = key,
                showOnReadyFlag = AdConfig.getInstance().isOb1Floor2Enabled()
            )
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1" -> PreloadRequest(
                adUnitId  = AdUnitHelper.createConfig(ids[1]),
                adLayoutId = NativeAdDisplay.resolveAdCount(0),
                showOnReady  = true,
                preloadKey   = key,
                showOnReadyFlag = AdConfig.getInstance().isOb1Floor2_1Enabled()
            )
            "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2" -> PreloadRequest(
                adUnitId  = AdUnitHelper.createConfig(ids[2]),
                adLayoutId = NativeAdDisplay.resolveAdCount(0),
                showOnReady  = true,
                preloadKey   = key,
                showOnReadyFlag = AdConfig.getInstance().isOb1Floor2_2Enabled()
            )
            // PRELOAD_KEY_NATIVE_OB1_ALL_PRICE and any other key
            else -> PreloadRequest(
                adUnitId  = AdUnitHelper.createConfig(ids.last()),
                adLayoutId = NativeAdDisplay.resolveAdCount(0),
                showOnReady  = true,
                preloadKey   = key,
                showOnReadyFlag = AdConfig.getInstance().isPrimaryEnabled()
            )
        }
    }

    fun buildFullScreenConfig(preloadKey: String): PreloadRequest {
        // This throws NoSuchElementException when no full-screen item exists.
        val item = VslTemplate4Sdk.config.onboardingConfig.listOnboarding
            .first { it is OnboardingConfig.OnboardingItem.OnboardingAdFullScreen }

        // All-price reads fixed index 3, not last(), so the full-screen item needs at least four
        // ids.
        val (adUnitId, showOnReadyFlag) = when (preloadKey) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"   -> Pair(item.ad.nativeAdIds[0], AdConfig.getInstance().isFullScreenFloor2Enabled())
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> Pair(item.ad.nativeAdIds[1], AdConfig.getInstance().isFullScreenFloor2_1Enabled())
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> Pair(item.ad.nativeAdIds[2], AdConfig.getInstance().isFullScreenFloor2_2Enabled())
            // PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE and any other key
            else -> Pair(item.ad.nativeAdIds[3], AdConfig.getInstance().isOb1FloorEnabled())
        }
        return PreloadRequest(
            adUnitId  = AdUnitHelper.createConfig(adUnitId),
            adLayoutId = item.ad.resolveLayoutId(),
            showOnReady  = true,
            preloadKey   = preloadKey,
            showOnReadyFlag = showOnReadyFlag
        )
    }

    // ── Fullscreen key resolvers ─────────────────────────────────────────────

    /** Returns FLOOR_1 when only it is active, otherwise the base full-screen floor key. */
    fun resolveFullScreenKey(): String = when {
        // When both floor keys are active, the base key wins. When neither is, the base key is
        // still returned.
        AdDisplayTarget.getInstance().isKeyActive("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
        AdDisplayTarget.getInstance().isKeyActive("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
        else -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
    }

    /** Returns the first full-screen key with a ready ad, with ALL_PRICE last, or "" when none is ready. */
    fun resolveFullScreenKeyWithFallback(): String {
        val target = AdDisplayTarget.getInstance()
        // An empty string means no ad is ready. hasFullScreenAdReady is true exactly when this
        // result is non-empty.
        return when {
            target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")    -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
            target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")  -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
            target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")  -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
            target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE") -> "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
            else -> ""
        }
    }

    // ── Config builders ─────────────────────────────────────────────────────

    fun buildLfoConfig(): PreloadRequest {
        // LFO2 keys are checked through NativePreloadManager.isPreloaded. Only when neither is
        // preloaded does the OB1 floor lookup run.
        val rawLfo = when {
            NativePreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> NativeNordaZoConfig.buildLfo2FloorConfig()
            NativePreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> NativeNordaZoConfig.buildLfo2Floor1Config()
            else -> resolveOb1Config()
        }
        // This is built even when rawLfo exists, because it supplies the second unit of the
        // two-floor pair.
        val rawOb1 = buildConfig("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
        val adUnitId = pickSingleUnit(rawLfo, rawOb1)
        // Layout and key come from the floor config when present, else from all-price.
        return PreloadRequest(
            adUnitId           = adUnitId,
            adLayoutId         = rawLfo?.loadIndex ?: rawOb1.loadIndex,
            showOnReady        = true,
            preloadKey         = rawLfo?.preloadKey ?: rawOb1.preloadKey,
            showOnReadyFlag    = NativeAdDisplay.hasNativePreload()
        )
    }

    fun buildFullScreenConfigWithPrice(): PreloadRequest {
        val rawFs  = when {
            NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            NativeAdDisplay.hasPreloadedKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ->
                buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            else -> findFullScreenConfig()
        }
        // Always built, since it is both the fallback and the second unit of any two-floor pair.
        val rawAp = buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val adUnitId = pickFullScreenUnit(rawFs, rawAp)
        return PreloadRequest(
            adUnitId           = adUnitId,
            adLayoutId         = rawFs?.loadIndex ?: rawAp.loadIndex,
            showOnReady        = true,
            preloadKey         = rawFs?.preloadKey ?: rawAp.preloadKey,
            showOnReadyFlag    = NativeAdDisplay.hasPrimaryPreload()
        )
    }

    fun createContentConfig(idx: Int, adUnitIds: List<String>, layoutId: Int): PreloadRequest {
        // Only screens 1 and 3 have their own flags. With the flag off, only the last id is
        // requested. Other screens send all ids with showOnReadyFlag false.
        val (units, flag) = when (idx) {
            1 -> {
                val units = if (AdConfig.getInstance().isContent1Enabled()) adUnitIds
                            else listOf(adUnitIds.last())
                units to AdConfig.getInstance().isContent1ShowEnabled()
            }
            3 -> {
                val units = if (AdConfig.getInstance().isContent3Enabled()) adUnitIds
                            else listOf(adUnitIds.last())
                units to AdConfig.getInstance().isContent3ShowEnabled()
            }
            else -> adUnitIds to false
        }
        // The key is one-based: idx 1 gives INDEX_2 and idx 3 gives INDEX_4. These match
        // hasContentIndex2 and hasContentIndex4.
        return PreloadRequest(
            adUnitId           = AdUnitHelper.createConfig(*units.toTypedArray()),
            adLayoutId         = layoutId,
            showOnReady        = true,
            preloadKey         = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${idx + 1}",
            showOnReadyFlag    = flag
        )
    }

    fun createContentConfigOrLfo(idx: Int, adUnitIds: List<String>, layoutId: Int): PreloadRequest {
        val (units, flag) = when (idx) {
            1 -> {
                val units = if (AdConfig.getInstance().isContent1Enabled()) adUnitIds
                            else listOf(adUnitIds.last())
                units to AdConfig.getInstance().isContent1ShowEnabled()
            }
            3 -> {
                val units = if (AdConfig.getInstance().isContent3Enabled()) adUnitIds
                            else listOf(adUnitIds.last())
                units to AdConfig.getInstance().isContent3ShowEnabled()
            }
            else -> adUnitIds to false
        }
        // A preloaded LFO2 request takes precedence and carries the content flag. Units and
        // layoutId are then ignored.
        return when {
            NativePreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") ->
                NativeNordaZoConfig.buildLfo2FloorConfig(flag)
            NativePreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") ->
                NativeNordaZoConfig.buildLfo2Floor1Config(flag)
            else -> PreloadRequest(
                adUnitId           = AdUnitHelper.createConfig(*units.toTypedArray()),
                adLayoutId         = layoutId,
                showOnReady        = true,
                preloadKey         = "PRELOAD_KEY_OB_CONTENT_BY_INDEX_${idx + 1}",
                showOnReadyFlag    = flag
            )
        }
    }

    /** True when any full-screen floor or all-price key has a ready ad. */
    fun hasFullScreenAdReady(): Boolean {
        val target = AdDisplayTarget.getInstance()
        return target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                || target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                || target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                || target.isAdReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
    }
}
