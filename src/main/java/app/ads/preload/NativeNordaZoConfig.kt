/*
 * Builds the ad requests for two native ad placements, LFO1 (from nativeAd1) and LFO2 (from
 * nativeAd2). Each placement has three floor requests and one all-price request. Every builder
 * reads the language config and remote config at call time, picks an ad id by position, resolves
 * the layout through resolveLayoutId and takes its showOnReady flag from remote config.
 * getLfo1Config and getLfo2Config pick one floor: first one that NativePreloader reports as having
 * a cached ad, otherwise one that AdDisplayTarget reports as preloaded. They then merge that floor
 * with the all-price request into a single request. getConfigByKey maps keys back to LFO1 builders
 * for NativePreloader's show path.
 */
package app.ads.preload

import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.beauty.support.NativeAdLoader
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Sdk

object NativeNordaZoConfig {

    /**
     * Checks the floor keys in order 0, 1, 2 and returns the first match. Returns null when no
     * floor key has a preload, which getLfo1Config then treats as having no floor.
     */
    private fun selectFloorConfig(): PreloadRequest? = when {
        AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> buildFloor0Config()
        AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> buildFloor1Config()
        AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> buildFloor2Config()
        else -> null
    }

    /**
     * Takes nativeAdIds[0], so an empty id list throws IndexOutOfBoundsException. Floors 1 and 2
     * likewise need at least two and three ids.
     */
    private fun buildFloor0Config(): PreloadRequest {
        val config = VslTemplate4Sdk.getConfig.languageConfig.nativeAd1
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(config.nativeAdIds[0]),
            loadIndex = config.resolveLayoutId(RemoteConfig.languageNativeAds1Layout),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
            showOnReady = RemoteConfig.isShow201Lfo1NNativeHigh
        )
    }

    private fun buildFloor1Config(): PreloadRequest {
        val config = VslTemplate4Sdk.getConfig.languageConfig.nativeAd1
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(config.nativeAdIds[1]),
            loadIndex = config.resolveLayoutId(RemoteConfig.languageNativeAds1Layout),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1",
            showOnReady = RemoteConfig.isShow201Lfo1NNativeHigh1
        )
    }

    private fun buildFloor2Config(): PreloadRequest {
        val config = VslTemplate4Sdk.getConfig.languageConfig.nativeAd1
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(config.nativeAdIds[2]),
            loadIndex = config.resolveLayoutId(RemoteConfig.languageNativeAds1Layout),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2",
            showOnReady = RemoteConfig.isShow201Lfo1NNativeHigh2
        )
    }

    /**
     * A non-null showOnReady argument replaces the remote flag, and the default null keeps
     * isShow202Lfo2NNativeHigh. For example, passing false gives a request that does not show even
     * when the flag is true.
     */
    fun buildLfo2FloorConfig(showOnReady: Boolean? = null): PreloadRequest {
        val config = VslTemplate4Sdk.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(config.nativeAdIds[0]),
            loadIndex = config.resolveLayoutId(RemoteConfig.languageNativeAds2Layout),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            showOnReady = showOnReady ?: RemoteConfig.isShow202Lfo2NNativeHigh
        )
    }

    fun buildLfo2Floor1Config(showOnReady: Boolean? = null): PreloadRequest {
        val config = VslTemplate4Sdk.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(config.nativeAdIds[1]),
            loadIndex = config.resolveLayoutId(RemoteConfig.languageNativeAds2Layout),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            showOnReady = showOnReady ?: RemoteConfig.isShow202Lfo2NNativeHigh1
        )
    }

    /**
     * Unlike the first two LFO2 floors, this builder takes no override and always uses the remote
     * flag.
     */
    fun buildLfo2Floor2Config(): PreloadRequest {
        val config = VslTemplate4Sdk.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(config.nativeAdIds[2]),
            loadIndex = config.resolveLayoutId(RemoteConfig.languageNativeAds2Layout),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            showOnReady = RemoteConfig.isShow202Lfo2NNativeHigh2
        )
    }

    /**
     * Uses the fixed index 3, so nativeAd2 needs at least four ids, whereas the LFO1 all-price
     * request uses last().
     */
    fun buildLfo2AllPriceConfig(): PreloadRequest {
        val config = VslTemplate4Sdk.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(config.nativeAdIds[3]),
            loadIndex = config.resolveLayoutId(RemoteConfig.languageNativeAds2Layout),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            showOnReady = RemoteConfig.isShow202Lfo2NNative
        )
    }

    /**
     * last() throws NoSuchElementException on an empty list. With exactly three ids, this request
     * shares floor 2's ad id.
     */
    private fun buildAllPriceConfig(): PreloadRequest {
        val config = VslTemplate4Sdk.getConfig.languageConfig.nativeAd1
        return PreloadRequest(
            adUnitId = NativeAdLoader.createConfig(config.nativeAdIds.last()),
            loadIndex = config.resolveLayoutId(RemoteConfig.languageNativeAds1Layout),
            autoLoad = true,
            preloadKey = "PRELOAD_KEY_NATIVE_LFO1_ALL_PRICE",
            showOnReady = RemoteConfig.isShow201Lfo1NNative
        )
    }

    /**
     * Four cases. A floor with the all-price flag on pairs the floor id with the all-price id. A
     * floor with the flag off uses the floor's unit alone. No floor but any floor flag on pairs
     * floor 0 with all-price. Otherwise all-price is used alone. The casts throw
     * ClassCastException if createConfig returned anything other than AdUnitIdSingle.
     */
    private fun resolveAdUnit(floor: PreloadRequest?, allPrice: PreloadRequest): AdUnitId {
        if (floor != null) {
            return if (RemoteConfig.isShow201Lfo1NNative) {
                AdUnitId.AdUnitIdDouble(
                    (floor.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPrice.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                floor.adUnitId
            }
        }
        // With no floor chosen, floor 0 stands in whenever any LFO1 floor flag is on, even if
        // floor 0's own flag is off.
        return if (NativePreloader.isLfo1FloorEnabled) {
            AdUnitId.AdUnitIdDouble(
                (buildFloor0Config().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (allPrice.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else {
            allPrice.adUnitId
        }
    }

    private fun selectLfo2FloorConfig(): PreloadRequest? = when {
        AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> buildLfo2FloorConfig()
        AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> buildLfo2Floor1Config()
        AdDisplayTarget.getInstance().hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> buildLfo2Floor2Config()
        else -> null
    }

    private fun resolveLfo2AdUnit(floor: PreloadRequest?, allPrice: PreloadRequest): AdUnitId {
        if (floor != null) {
            return if (RemoteConfig.isShow202Lfo2NNative) {
                AdUnitId.AdUnitIdDouble(
                    (floor.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPrice.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                floor.adUnitId
            }
        }
        return if (NativePreloader.isLfo2FloorEnabled) {
            AdUnitId.AdUnitIdDouble(
                (buildLfo2FloorConfig().adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (allPrice.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else {
            allPrice.adUnitId
        }
    }

    /**
     * A floor whose ad is already cached wins over one that is merely preloaded. The key and
     * layout come from the floor when present, else from all-price, while showOnReady is always
     * isLfo2Enabled. For example, if only _1 has a cached ad and isShow202Lfo2NNative is true, the
     * result carries key _1 and pairs nativeAdIds[1] with nativeAdIds[3].
     */
    fun getLfo2Config(): PreloadRequest {
        val floor = when {
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> buildLfo2FloorConfig()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> buildLfo2Floor1Config()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> buildLfo2Floor2Config()
            else -> selectLfo2FloorConfig()
        }
        val allPrice = buildLfo2AllPriceConfig()
        return PreloadRequest(
            adUnitId = resolveLfo2AdUnit(floor, allPrice),
            loadIndex = floor?.loadIndex ?: allPrice.loadIndex,
            autoLoad = true,
            preloadKey = floor?.preloadKey ?: allPrice.preloadKey,
            showOnReady = NativePreloader.isLfo2Enabled
        )
    }

    /**
     * Mirror of getLfo2Config for LFO1, with the all-price request using the last id of nativeAd1.
     */
    fun getLfo1Config(): PreloadRequest {
        val floor = when {
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR") -> buildFloor0Config()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1") -> buildFloor1Config()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2") -> buildFloor2Config()
            else -> selectFloorConfig()
        }
        val allPrice = buildAllPriceConfig()
        return PreloadRequest(
            adUnitId = resolveAdUnit(floor, allPrice),
            loadIndex = floor?.loadIndex ?: allPrice.loadIndex,
            autoLoad = true,
            preloadKey = floor?.preloadKey ?: allPrice.preloadKey,
            showOnReady = NativePreloader.isLfo1Enabled
        )
    }

    /**
     * Only the three LFO1 floor keys are matched. Any other key, including every LFO2 key, yields
     * the LFO1 all-price request.
     */
    fun getConfigByKey(key: String): PreloadRequest = when (key) {
        "PRELOAD_KEY_NATIVE_LFO1_2FLOOR" -> buildFloor0Config()
        "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1" -> buildFloor1Config()
        "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_2" -> buildFloor2Config()
        else -> buildAllPriceConfig()
    }
}
