/*
 * Builds PreloadRequest objects for the onboarding full-screen native ad and for the onboarding
 * content ads, driven by ConfigManager data and TalmeZo flags. buildFullScreenConfig picks the
 * first floor key that AdDisplayTarget already has a preload for, always builds the all-price
 * request as a fallback, and merges the two unit ids through resolveUnitId. buildConfigForKey maps
 * each preload key to one slot of the full-screen item's nativeAdIds and to that key's own enable
 * flag. buildContentConfig does the same per content page index, cutting the id list down to its
 * last entry when the matching high flag is off.
 */
package app.nordazo

import app.ads.display2.AdDisplayTarget
import app.ads.result.PreloadRequest
import app.ads4.AdUnitId
import app.beauty.support.NativeAdLoader
import app.config5.OnboardingConfig
import config.ConfigManager
import talmezo.TalmeZo

object FullScreenConfigFactory {

    fun buildFullScreenConfig(): PreloadRequest? {
        val cache = AdDisplayTarget.getInstance()
        // The order is fixed: 2FLOOR wins over 2FLOOR_1, which wins over 2FLOOR_2. When none of
        // them is preloaded, primary is null and only the fallback feeds the request.
        val primary: PreloadRequest? = when {
            cache.hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            cache.hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            cache.hasPreload("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            else -> null
        }

        val fallback = buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val unitId = resolveUnitId(primary, fallback)
        val preloadKey = primary?.preloadKey ?: fallback?.preloadKey
        val loadIndex = primary?.loadIndex ?: fallback?.loadIndex

        // The result is null when the config has no full-screen item, because both builders then
        // return null. It is also null when the key is empty. The enabled value is the combined
        // full-screen switch, not the chosen key's own flag.
        return if (unitId != null && loadIndex != null && !preloadKey.isNullOrEmpty()) {
            PreloadRequest(unitId, loadIndex, null, true, preloadKey, FullScreenPreloader.isFullScreenEnabled())
        } else {
            null
        }
    }

    private fun resolveUnitId(primary: PreloadRequest?, fallback: PreloadRequest?): AdUnitId? {
        return if (primary != null) {
            // With the all-price flag on, the preloaded floor unit and the all-price unit are
            // paired into a double id. The casts and the !! require fallback to exist and both to
            // hold single ids.
            if (TalmeZo.isShow303Onb3Native()) {
                AdUnitId.AdUnitIdDouble(
                    (primary.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (fallback!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                primary.adUnitId
            }
        } else if (FullScreenPreloader.isFullScreenFeatureOn()) {
            // No floor is preloaded but some high flag is on, so the first-floor unit is paired
            // with the all-price unit. This happens even when 2FLOOR_1 or 2FLOOR_2 is the flag
            // that is set.
            val floor2 = buildConfigForKey("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            AdUnitId.AdUnitIdDouble(
                (floor2!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (fallback!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else {
            fallback?.adUnitId
        }
    }

    fun buildConfigForKey(key: String): PreloadRequest? {
        val onboardingItem = ConfigManager.getConfig.onboardingConfig.listOnboarding
            .find { it is OnboardingConfig.OnboardingItem.OnboardingAdFullScreen }
            ?: return null

        val adIds = onboardingItem.ad.nativeAdIds
        val adId: String
        val isEnabled: Boolean

        // Any key other than the three floor keys, the all-price key included, reads slot 3. The
        // id list therefore needs four entries, or indexing throws.
        when (key) {
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR" -> {
                adId = adIds[0]
                isEnabled = TalmeZo.isShow303Onb3NativeHigh()
            }
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1" -> {
                adId = adIds[1]
                isEnabled = TalmeZo.isShow303Onb3NativeHigh1()
            }
            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2" -> {
                adId = adIds[2]
                isEnabled = TalmeZo.isShow303Onb3NativeHigh2()
            }
            else -> {
                adId = adIds[3]
                isEnabled = TalmeZo.isShow303Onb3Native()
            }
        }

        return PreloadRequest(
            NativeAdLoader.createConfig(adId),
            onboardingItem.ad.resolveLayoutId(),
            null,
            true,
            key,
            isEnabled
        )
    }

    fun buildContentConfig(index: Int, adIds: List<String>, layoutId: Int): PreloadRequest {
        val flags = TalmeZo
        val resolvedIds: List<String>
        val isEnabled: Boolean

        // Index 2 has no case and falls to else, which keeps every id with enabled set to false.
        // For example, index 3 with its high flag off and ids [a, b, c] requests only c. An empty
        // list would make last() throw.
        when (index) {
            0 -> {
                resolvedIds = if (flags.isShow301Onb1NativeHigh()) adIds else listOf(adIds.last())
                isEnabled = flags.isShow301Onb1Native()
            }
            1 -> {
                resolvedIds = if (flags.isShow302Onb2NativeHigh()) adIds else listOf(adIds.last())
                isEnabled = flags.isShow302Onb2Native()
            }
            3 -> {
                resolvedIds = if (flags.isShow304Onb4NativeHigh()) adIds else listOf(adIds.last())
                isEnabled = flags.isShow304Onb4Native()
            }
            else -> {
                resolvedIds = adIds
                isEnabled = false
            }
        }

        // The key suffix is index + 1, so index 0 produces PRELOAD_KEY_OB_CONTENT_BY_INDEX_1.
        return PreloadRequest(
            NativeAdLoader.createConfig(*resolvedIds.toTypedArray()),
            layoutId,
            null,
            true,
            "PRELOAD_KEY_OB_CONTENT_BY_INDEX_" + (index + 1),
            isEnabled
        )
    }
}
