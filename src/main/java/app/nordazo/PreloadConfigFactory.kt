/*
 * Builds the PreloadRequests for the two language-screen native ads from languageConfig and
 * TalmeZo flags. Each floor builder binds one slot of nativeAd2.nativeAdIds (slots 0 to 3) to its
 * own preload key and enable flag, and all of them share the getLanguageLayout2 layout.
 * buildNativeConfig picks a primary floor, first by cached ads and then by hasPreload, and always
 * builds the all-price fallback. resolveUnitId then merges their unit ids into one request whose
 * enabled flag is NativePreloader.isPreloadEnabled().
 */
package app.nordazo

import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.beauty.support.NativeAdLoader
import config.ConfigManager
import talmezo.TalmeZo

object PreloadConfigFactory {

    fun createFloor2FirstConfig(): PreloadRequest {
        // The config is read again on every call. nativeAdIds must hold at least four entries,
        // because createAllPriceConfig reads index 3.
        val adConfig = ConfigManager.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            NativeAdLoader.createConfig(adConfig.nativeAdIds[0]),
            adConfig.resolveLayoutId(TalmeZo.getLanguageLayout2()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR",
            TalmeZo.isShow202Lfo2NativeHigh()
        )
    }

    fun createFloor2SecondConfig(): PreloadRequest {
        val adConfig = ConfigManager.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            NativeAdLoader.createConfig(adConfig.nativeAdIds[1]),
            adConfig.resolveLayoutId(TalmeZo.getLanguageLayout2()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1",
            TalmeZo.isShow202Lfo2NativeHigh1()
        )
    }

    fun createFloor2ThirdConfig(): PreloadRequest {
        val adConfig = ConfigManager.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            NativeAdLoader.createConfig(adConfig.nativeAdIds[2]),
            adConfig.resolveLayoutId(TalmeZo.getLanguageLayout2()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2",
            TalmeZo.isShow202Lfo2NativeHigh2()
        )
    }

    fun createAllPriceConfig(): PreloadRequest {
        val adConfig = ConfigManager.getConfig.languageConfig.nativeAd2
        return PreloadRequest(
            NativeAdLoader.createConfig(adConfig.nativeAdIds[3]),
            adConfig.resolveLayoutId(TalmeZo.getLanguageLayout2()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE",
            TalmeZo.isShow202Lfo2Native()
        )
    }

    fun createNativeLfo1Config(): PreloadRequest {
        val adConfig = ConfigManager.getConfig.languageConfig.nativeAd1
        // With the high flag on, every id is passed; otherwise only slot 1 is, so the list still
        // needs two entries.
        val nativeAdIds = if (TalmeZo.isShow201Lfo1NativeHigh()) {
            adConfig.nativeAdIds.toTypedArray()
        } else {
            arrayOf(adConfig.nativeAdIds[1])
        }
        return PreloadRequest(
            NativeAdLoader.createConfig(*nativeAdIds),
            adConfig.resolveLayoutId(TalmeZo.getLanguageLayout1()),
            null,
            true,
            "PRELOAD_KEY_NATIVE_LFO1",
            TalmeZo.isShow201Lfo1Native()
        )
    }

    fun buildNativeConfig(): PreloadRequest {
        // The first match wins. The else branch calls selectPreloadConfig, which checks the same
        // three keys with hasPreload instead of a non-empty ad list and may return null.
        val primary = when {
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> createFloor2FirstConfig()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> createFloor2SecondConfig()
            NativePreloader.hasCachedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> createFloor2ThirdConfig()
            else -> selectPreloadConfig()
        }
        val fallback = createAllPriceConfig()
        // This never returns null. With no primary, the load index and key come from the all-price
        // request, for example key PRELOAD_KEY_NATIVE_LFO2_ALL_PRICE.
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
            // With the all-price flag on, the primary floor unit and the all-price unit form one
            // double id. Both casts require single ids.
            if (TalmeZo.isShow202Lfo2Native()) {
                AdUnitId.AdUnitIdDouble(
                    (primary.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    fallback.adUnitId.let { (it as AdUnitId.AdUnitIdSingle).adUnitId }
                )
            } else {
                primary.adUnitId
            }
        } else if (NativePreloader.isFloorPreloadEnabled()) {
            // No floor was selected but some high flag is on, so the first-floor unit is paired
            // with all-price, whichever high flag is set.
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
            cache.hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR") -> createFloor2FirstConfig()
            cache.hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1") -> createFloor2SecondConfig()
            cache.hasPreload("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2") -> createFloor2ThirdConfig()
            else -> null
        }
    }
}
