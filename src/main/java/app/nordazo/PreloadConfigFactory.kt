package app.nordazo

import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.beauty.support.NativeAdLoader
import remoteconfig.RemoteConfigManager
import talmezo.TalmeZo

object PreloadConfigFactory {

    /**
     * The floor and all-price factories pick ids by fixed position (0, 1, 2, 3), so nativeAdIds
     * needs at least four entries or indexing throws.
     */
    fun createFloor2FirstConfig(): PreloadRequest {
        val adConfig = RemoteConfigManager.getInstance().adConfig.nativeAdConfig
        // The second argument is what buildNativeConfig later reads back as loadIndex.
        return PreloadRequest(
            NativeAdLoader.createConfig(adConfig.nativeAdIds[0]),
            adConfig.resolveLayoutId(TalmeZo.getInstance().floor2LayoutIndex()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            TalmeZo.getInstance().floor2FirstEnabled()
        )
    }

    fun createFloor2SecondConfig(): PreloadRequest {
        val adConfig = RemoteConfigManager.getInstance().adConfig.nativeAdConfig
        return PreloadRequest(
            NativeAdLoader.createConfig(adConfig.nativeAdIds[1]),
            adConfig.resolveLayoutId(TalmeZo.getInstance().floor2LayoutIndex()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            TalmeZo.getInstance().floor2SecondEnabled()
        )
    }

    fun createFloor2ThirdConfig(): PreloadRequest {
        val adConfig = RemoteConfigManager.getInstance().adConfig.nativeAdConfig
        return PreloadRequest(
            NativeAdLoader.createConfig(adConfig.nativeAdIds[2]),
            adConfig.resolveLayoutId(TalmeZo.getInstance().floor2LayoutIndex()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            TalmeZo.getInstance().floor2ThirdEnabled()
        )
    }

    fun createAllPriceConfig(): PreloadRequest {
        val adConfig = RemoteConfigManager.getInstance().adConfig.nativeAdConfig
        return PreloadRequest(
            NativeAdLoader.createConfig(adConfig.nativeAdIds[3]),
            adConfig.resolveLayoutId(TalmeZo.getInstance().floor2LayoutIndex()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            TalmeZo.getInstance().allPriceEnabled()
        )
    }

    fun createNativeLfo1Config(): PreloadRequest {
        val adConfig = RemoteConfigManager.getInstance().adConfig.nativeAdConfigAll
        // With the flag on every id is used in order; with it off only the second, which needs at
        // least two entries.
        val nativeAdIds = if (TalmeZo.getInstance().nativeLfo1AllLayouts()) {
            adConfig.nativeAdIds.toTypedArray()
        } else {
            arrayOf(adConfig.nativeAdIds[1])
        }
        return PreloadRequest(
            NativeAdLoader.createConfig(*nativeAdIds),
            adConfig.resolveLayoutId(TalmeZo.getInstance().nativeLfo1LayoutIndex()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO1",
            TalmeZo.getInstance().nativeLfo1Enabled()
        )
    }

    /**
     * Priority is floors with cached ads (first, second, third), then floors with a stored config;
     * otherwise primary is null and the all-price request supplies layout and key.
     */
    fun buildNativeConfig(): PreloadRequest {
        val primary = when {
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> createFloor2FirstConfig()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> createFloor2SecondConfig()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> createFloor2ThirdConfig()
            else -> selectPreloadConfig()
        }
        // Built every time, even with a primary, because resolveUnitId pairs its id with the
        // primary's when all-price is enabled.
        val fallback = createAllPriceConfig()
        // The enabled flag is on when any floor or all-price flag is set, not just the chosen
        // primary's own flag.
        return PreloadRequest(
            resolveUnitId(primary, fallback),
            primary?.loadIndex ?: fallback.loadIndex,
            null,
            true,
            primary?.preloadKey ?: fallback.preloadKey,
            NativePreloader.isPreloadEnabled()
        )
    }

    private fun resolveUnitId(primary: PreloadRequest?, fallback: PreloadRequest): AdUnitId {
        return if (primary != null) {
            if (TalmeZo.getInstance().allPriceEnabled()) {
                // Both casts throw ClassCastException unless each request holds an AdUnitIdSingle.
                AdUnitId.AdUnitIdDouble(
                    (primary.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    fallback.adUnitId.let { (it as AdUnitId.AdUnitIdSingle).adUnitId }
                )
            } else {
                primary.adUnitId
            }
        } else if (NativePreloader.isFloorPreloadEnabled()) {
            // No primary but a floor flag is on, so the request carries the first floor id
            // followed by the all-price id.
            AdUnitId.AdUnitIdDouble(
                createFloor2FirstConfig().adUnitId.let { (it as AdUnitId.AdUnitIdSingle).adUnitId },
                fallback.adUnitId.let { (it as AdUnitId.AdUnitIdSingle).adUnitId }
            )
        } else {
            fallback.adUnitId
        }
    }

    private fun selectPreloadConfig(): PreloadRequest? {
        val cache = AdDisplayTarget.getInstance()
        return when {
            cache.hasConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> createFloor2FirstConfig()
            cache.hasConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> createFloor2SecondConfig()
            cache.hasConfig("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> createFloor2ThirdConfig()
            else -> null
        }
    }
}
