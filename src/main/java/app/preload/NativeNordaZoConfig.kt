/*
 * Builds the PreloadRequest used to load the nativeAd1 and nativeAd2 slots from languageConfig,
 * and each slot has three floor units and one all-price unit. getLfo1Params and getLfo2Params pick
 * the first floor key that already has a preloaded ad or a registered preload. They then resolve
 * the ad unit against the RemoteConfig flags and fall back to the all-price request when no floor
 * matches. Every factory rereads AppComponents config and RemoteConfig on each call, so results
 * follow the current flag values. NativeAdPreloader uses the same preload keys.
 */
package app.preload

import components.AppComponents
import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.beauty.support.NativeAdLoader
import app.flags.RemoteConfig

object NativeNordaZoConfig {

    /**
     * Floor order 0, 1, 2 settles ties: if floors 0 and 2 both hold ads, floor 0 wins. The request
     * keeps the matched floor's preloadKey and loadIndex, or the all-price ones when nothing
     * matched. Its showOnReady follows isLfo1Enabled, not the chosen request's own flag.
     */
    fun getLfo1Params(): PreloadRequest {
        // The first pass asks for loaded entries through hasPreloadedAd. Only when none exist does
        // selectLfo1TwoFloor check hasPreload, so params is null only when neither check finds any
        // floor key.
        val params: PreloadRequest? = when {
            NativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> createLfo1Floor0()
            NativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> createLfo1Floor1()
            NativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> createLfo1Floor2()
            else -> selectLfo1TwoFloor()
        }
        val allPriceParams = createLfo1AllPriceParams()
        // Example: no floor key is found, isShow201Lfo1High1 is on and isShow201Lfo1 is off. That
        // gives null params and a double unit of nativeAdIds[0] and the last id, with preloadKey
        // PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE and showOnReady true.
        val adUnitId = resolveUnitLfo1(params, allPriceParams)
        return PreloadRequest(
            adUnitId = adUnitId,
            loadIndex = params?.loadIndex ?: allPriceParams.loadIndex,
            autoLoad = true,
            preloadKey = params?.preloadKey ?: allPriceParams.preloadKey,
            showOnReady = NativeAdPreloader.isLfo1Enabled()
        )
    }

    /**
     * With a matched floor, the all-price unit is paired as a second unit only while isShow201Lfo1
     * is on. With no floor but any two-floor flag on, floor 0 is paired with the all-price unit,
     * whichever floor flag is set. Both pairings cast to AdUnitIdSingle, so they throw
     * ClassCastException if createConfig returns another AdUnitId kind.
     */
    private fun resolveUnitLfo1(params: PreloadRequest?, allPriceParams: PreloadRequest): AdUnitId {
        return when {
            params != null -> {
                if (RemoteConfig.isShow201Lfo1) {
                    AdUnitId.AdUnitIdDouble(
                        (params.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                        (allPriceParams.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    )
                } else {
                    params.adUnitId
                }
            }
            NativeAdPreloader.isLfo1TwoFloorEnabled() -> {
                AdUnitId.AdUnitIdDouble(
                    (createLfo1Floor0().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPriceParams.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }
            else -> allPriceParams.adUnitId
        }
    }

    /**
     * Uses the last id in nativeAdIds, so the list must be non-empty; with exactly three ids this
     * is the same id floor 2 uses.
     */
    private fun createLfo1AllPriceParams(): PreloadRequest {
        val lfo1Config = AppComponents.getConfig.languageConfig.nativeAd1
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(lfo1Config.nativeAdIds.last()),
            loadIndex = lfo1Config.resolveLayoutId(RemoteConfig.languageLayout1),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE",
            showOnReady = RemoteConfig.isShow201Lfo1
        )
    }

    /**
     * Second-pass lookup used only when no floor key has loaded ads; it keeps the same key order
     * and returns null when no key is registered.
     */
    private fun selectLfo1TwoFloor(): PreloadRequest? {
        return when {
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> createLfo1Floor0()
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> createLfo1Floor1()
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> createLfo1Floor2()
            else -> null
        }
    }

    /**
     * The three LFO1 floors differ only in the nativeAdIds index, the preloadKey and the
     * RemoteConfig flag that drives showOnReady. All of them use the languageLayout1 layout, and
     * index 2 requires at least three ids.
     */
    private fun createLfo1Floor0(): PreloadRequest {
        val lfo1Config = AppComponents.getConfig.languageConfig.nativeAd1
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(lfo1Config.nativeAdIds[0]),
            loadIndex = lfo1Config.resolveLayoutId(RemoteConfig.languageLayout1),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
            showOnReady = RemoteConfig.isShow201Lfo1High
        )
    }

    private fun createLfo1Floor1(): PreloadRequest {
        val lfo1Config = AppComponents.getConfig.languageConfig.nativeAd1
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(lfo1Config.nativeAdIds[1]),
            loadIndex = lfo1Config.resolveLayoutId(RemoteConfig.languageLayout1),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1",
            showOnReady = RemoteConfig.isShow201Lfo1High1
        )
    }

    private fun createLfo1Floor2(): PreloadRequest {
        val lfo1Config = AppComponents.getConfig.languageConfig.nativeAd1
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(lfo1Config.nativeAdIds[2]),
            loadIndex = lfo1Config.resolveLayoutId(RemoteConfig.languageLayout1),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
            showOnReady = RemoteConfig.isShow201Lfo1High2
        )
    }

    /**
     * Mirrors getLfo1Params for nativeAd2 and the isShow202 flags, with the same floor order and
     * the same all-price fallback for key and layout.
     */
    fun getLfo2Params(): PreloadRequest {
        val params: PreloadRequest? = when {
            NativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> createLfo2Floor0()
            NativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> createLfo2Floor1()
            NativeAdPreloader.hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> createLfo2Floor2()
            else -> selectLfo2TwoFloor()
        }
        val allPriceParams = getLfo2AllPriceParams()
        val adUnitId = resolveUnitLfo2(params, allPriceParams)
        return PreloadRequest(
            adUnitId = adUnitId,
            loadIndex = params?.loadIndex ?: allPriceParams.loadIndex,
            autoLoad = true,
            preloadKey = params?.preloadKey ?: allPriceParams.preloadKey,
            showOnReady = NativeAdPreloader.isLfo2Enabled()
        )
    }

    /**
     * Same pairing rules as resolveUnitLfo1: isShow202Lfo2 adds the all-price unit to a matched
     * floor. When nothing matched, any LFO2 two-floor flag pairs floor 0 with the all-price unit.
     */
    private fun resolveUnitLfo2(params: PreloadRequest?, allPriceParams: PreloadRequest): AdUnitId {
        return when {
            params != null -> {
                if (RemoteConfig.isShow202Lfo2) {
                    AdUnitId.AdUnitIdDouble(
                        (params.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                        (allPriceParams.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    )
                } else {
                    params.adUnitId
                }
            }
            NativeAdPreloader.isLfo2TwoFloorEnabled() -> {
                AdUnitId.AdUnitIdDouble(
                    (createLfo2Floor0().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPriceParams.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }
            else -> allPriceParams.adUnitId
        }
    }

    /**
     * Unlike LFO1, the all-price unit is the fixed index 3, so nativeAd2 needs at least four ids.
     * NativeAdPreloader loads this request directly as its fallback when the floor-2 ad is
     * missing.
     */
    fun getLfo2AllPriceParams(): PreloadRequest {
        val lfo2Config = AppComponents.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(lfo2Config.nativeAdIds[3]),
            loadIndex = lfo2Config.resolveLayoutId(RemoteConfig.languageLayout2),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            showOnReady = RemoteConfig.isShow202Lfo2
        )
    }

    /**
     * Registered-preload check for the LFO2 floors, reached only when hasPreloadedAd found none.
     */
    private fun selectLfo2TwoFloor(): PreloadRequest? {
        return when {
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> createLfo2Floor0()
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> createLfo2Floor1()
            AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> createLfo2Floor2()
            else -> null
        }
    }

    fun createLfo2Floor0(): PreloadRequest {
        val lfo2Config = AppComponents.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(lfo2Config.nativeAdIds[0]),
            loadIndex = lfo2Config.resolveLayoutId(RemoteConfig.languageLayout2),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            showOnReady = RemoteConfig.isShow202Lfo2High
        )
    }

    fun createLfo2Floor1(): PreloadRequest {
        val lfo2Config = AppComponents.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(lfo2Config.nativeAdIds[1]),
            loadIndex = lfo2Config.resolveLayoutId(RemoteConfig.languageLayout2),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            showOnReady = RemoteConfig.isShow202Lfo2High1
        )
    }

    /**
     * NativeAdPreloader loads this floor-2 request directly and then awaits its key to decide
     * whether the all-price unit is needed.
     */
    fun createLfo2Floor2(): PreloadRequest {
        val lfo2Config = AppComponents.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(lfo2Config.nativeAdIds[2]),
            loadIndex = lfo2Config.resolveLayoutId(RemoteConfig.languageLayout2),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            showOnReady = RemoteConfig.isShow202Lfo2High2
        )
    }
}
