/*
 * Builds native-ad PreloadRequests, with one factory per key. Each factory reads ad unit ids by
 * fixed index from the first-open SDK's language config and takes its layout from AdConfig.
 * buildPreloadConfig merges them: it picks the highest floor found, may pair it with the all-price
 * unit, and otherwise falls back to all-price. NativePreloadManager supplies the keys and flags
 * and calls the floor-2 and all-price factories.
 */
package app.preload4

import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.beauty.support.NativeAdLoader
import app.callback.FirstOpenSdk
import app.remote.AdConfig
import app.ads4.AdUnitId

/**
 * Builds PreloadRequest values for the native first-open ad slots; every request here sets
 * autoLoad to true.
 */
object PreloadAdConfigs {

    // Combines the floor ad unit with the all-price ad unit when both are in play.
    private fun resolveAdUnit(preload: PreloadRequest?, fallback: PreloadRequest): AdUnitId {
        // Branch order: a chosen preload with the all-price flag on is paired floor id first; a
        // chosen preload alone keeps its unit; with none chosen but a floor flag on, the
        // floor-config unit is paired with the fallback; otherwise the fallback unit is used.
        // Either cast throws ClassCastException if that unit is not an AdUnitIdSingle.
        return when {
            preload != null && AdConfig.isLfo2NativeShown() -> AdUnitId.AdUnitIdDouble(
                (preload.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (fallback.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )

            preload != null -> preload.adUnitId
            NativePreloadManager.hasFloorPreload() -> AdUnitId.AdUnitIdDouble(
                (createFloorConfig().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (fallback.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )

            else -> fallback.adUnitId
        }
    }

    /**
     * Same priority as buildPreloadConfig's first checks, but asks hasPreload rather than counting
     * stored ads; null when none of the three floor keys matches.
     */
    private fun selectPreloadConfig(): PreloadRequest? {
        return when {
            AdDisplayTarget.getInstance()
                .hasPreload(NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR) -> createFloorConfig()

            AdDisplayTarget.getInstance()
                .hasPreload(NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1) -> createFloor1Config()

            AdDisplayTarget.getInstance()
                .hasPreload(NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2) -> createFloor2Config()

            else -> null
        }
    }

    /**
     * The floor factories differ only in id index (0, 1, 2), key and the high flag that sets
     * showOnReady; an index beyond nativeAdIds throws.
     */
    fun createFloorConfig(): PreloadRequest = with(FirstOpenSdk.getConfig.languageConfig.nativeAd2) {
        PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(nativeAdIds[0]),
            loadIndex = resolveLayoutId(AdConfig.getLanguageLayout2()),
            autoLoad = true,
            preloadKey = NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR,
            showOnReady = AdConfig.isLfo2NativeHighShown()
        )
    }

    fun createFloor1Config(): PreloadRequest = with(FirstOpenSdk.getConfig.languageConfig.nativeAd2) {
        PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(nativeAdIds[1]),
            loadIndex = resolveLayoutId(AdConfig.getLanguageLayout2()),
            autoLoad = true,
            preloadKey = NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1,
            showOnReady = AdConfig.isLfo2NativeHigh1Shown()
        )
    }

    fun createFloor2Config(): PreloadRequest = with(FirstOpenSdk.getConfig.languageConfig.nativeAd2) {
        PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(nativeAdIds[2]),
            loadIndex = resolveLayoutId(AdConfig.getLanguageLayout2()),
            autoLoad = true,
            preloadKey = NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2,
            showOnReady = AdConfig.isLfo2NativeHigh2Shown()
        )
    }

    /**
     * Index 3 with the base isLfo2NativeShown flag; it is also buildPreloadConfig's fallback.
     */
    fun createAllPriceConfig(): PreloadRequest = with(FirstOpenSdk.getConfig.languageConfig.nativeAd2) {
        PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(nativeAdIds[3]),
            loadIndex = resolveLayoutId(AdConfig.getLanguageLayout2()),
            autoLoad = true,
            preloadKey = NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE,
            showOnReady = AdConfig.isLfo2NativeShown()
        )
    }

    /**
     * Reads nativeAd1: with the high flag on every id goes to createConfig, e.g. ids [a, b, c]
     * pass all three; otherwise only the id at index 1.
     */
    fun createLfo1Config(): PreloadRequest = with(FirstOpenSdk.getConfig.languageConfig.nativeAd1) {
        PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(
                *if (AdConfig.isLfo1NativeHighShown()) nativeAdIds.toTypedArray()
                else arrayOf(nativeAdIds[1])
            ),
            loadIndex = resolveLayoutId(AdConfig.getLanguageLayout1()),
            autoLoad = true,
            preloadKey = NativePreloadManager.PRELOAD_KEY_NATIVE_LFO1,
            showOnReady = AdConfig.isLfo1NativeShown()
        )
    }

    /**
     * Example: only floor-1 ads stored and isLfo2NativeShown on yields key
     * PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1 with a unit pairing the index-1 and index-3 ids.
     */
    fun buildPreloadConfig(): PreloadRequest {
        val preload = when {
            NativePreloadManager.isPreloaded(NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR) -> createFloorConfig()
            NativePreloadManager.isPreloaded(NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1) -> createFloor1Config()
            NativePreloadManager.isPreloaded(NativePreloadManager.PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2) -> createFloor2Config()
            else -> selectPreloadConfig()
        }
        val fallback = createAllPriceConfig()
        // With no preload chosen, key and loadIndex come from all-price even when resolveAdUnit
        // pairs in the floor unit; showOnReady ignores the chosen config's own flag.
        return PreloadRequest(
            adUnitId = resolveAdUnit(preload, fallback),
            loadIndex = preload?.loadIndex ?: fallback.loadIndex,
            autoLoad = true,
            preloadKey = preload?.preloadKey ?: fallback.preloadKey,
            showOnReady = NativePreloadManager.shouldPreloadNative()
        )
    }
}
