/*
 * Turns an AdUnitId into a banner configuration and wraps that configuration in a BannerAd bound
 * to an activity and a lifecycle owner. Both functions are @JvmStatic, so Java code can call them
 * on the object directly.
 */
package app.ads4

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import ads.banner2.BannerAd
import ads.banner2.BannerConfig
import ads.banner2.HighFloorBannerConfig

/**
 * Creates [BannerConfig] and [BannerAd] instances from ad unit IDs.
 */
object BannerAdFactory {

    @JvmStatic
    fun createBannerConfig(
        adUnitId: AdUnitId,
        adaptive: Boolean,
        collapsible: Boolean,
    ): BannerConfig {
        // One ID gives a plain BannerConfig. Two IDs give a HighFloorBannerConfig in which the
        // high-priority ID is the high floor and the low-priority ID is the all-price unit. In
        // that case adaptive applies to the all-price banner and collapsible to the high-floor
        // one. Three IDs throw.
        return when (adUnitId) {
            is AdUnitId.AdUnitIdSingle -> BannerConfig(
                idAds = adUnitId.adUnitId,
                adaptive = adaptive,
                collapsible = collapsible,
            )

            is AdUnitId.AdUnitIdDouble -> HighFloorBannerConfig(
                adUnitIdAllPrice = adUnitId.adUnitIdLowPriority,
                adUnitIdHighFloor = adUnitId.adUnitIdHighPriority,
                allPriceAdaptive = adaptive,
                highFloorCollapsible = collapsible,
            )

            is AdUnitId.AdUnitIdTriple -> throw Throwable(
                message = "The ad unit id quantity does not match, please check again!",
            )
        }
    }

    @JvmStatic
    fun createBannerAd(
        activity: Activity,
        lifecycle: LifecycleOwner,
        bannerAdConfig: BannerConfig,
    ): BannerAd {
        return BannerAd(
            activity = activity,
            lifecycleOwner = lifecycle,
            config = bannerAdConfig,
        )
    }
}
