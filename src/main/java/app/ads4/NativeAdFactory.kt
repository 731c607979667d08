/*
 * Builds native ad configuration objects from an AdUnitId and turns a configuration into a
 * NativeAdHelper. A single id gives a NativeAdWrapper and a double id gives a
 * NativeAdWrapperDouble. Any other AdUnitId throws, so triple ids cannot go through this path.
 */
package app.ads4

import ads.nativead.NativeAdHelper
import ads.nativead.NativeAdWrapper
import ads.nativeaddouble.NativeAdWrapperDouble
import android.app.Activity
import androidx.lifecycle.LifecycleOwner

object NativeAdFactory {

    @JvmStatic
    fun createNativeAdConfig(
        adUnitId: AdUnitId,
        autoReload: Boolean,
        collapsible: Boolean,
        reloadTimeout: Int
    ): NativeAdWrapper {
        // In both branches reloadTimeout is passed on as the layoutId argument. Any AdUnitId that
        // is neither single nor double ends in a thrown Throwable.
        return when (adUnitId) {
            is AdUnitId.AdUnitIdSingle -> {
                NativeAdWrapper(
                    idAds = adUnitId.adUnitId,
                    autoReload = autoReload,
                    collapsible = collapsible,
                    layoutId = reloadTimeout,
                )
            }

            is AdUnitId.AdUnitIdDouble -> {
                NativeAdWrapperDouble(
                    highPriorityAdUnitId = adUnitId.adUnitIdHighPriority,
                    lowPriorityAdUnitId = adUnitId.adUnitIdLowPriority,
                    autoReload = autoReload,
                    collapsible = collapsible,
                    layoutId = reloadTimeout,
                )
            }

            else -> throw Throwable("The ad unit id quantity does not match, please check again!")
        }
    }

    @JvmStatic
    fun createNativeAdLoader(
        activity: Activity,
        lifecycle: LifecycleOwner,
        nativeAdConfig: NativeAdWrapper
    ): NativeAdHelper {
        // In the first branch nativeAdConfig is smart-cast to NativeAdWrapperDouble, so
        // constructor overload resolution sees that narrower type. The else branch passes it as a
        // NativeAdWrapper.
        return when (nativeAdConfig) {
            is NativeAdWrapperDouble -> NativeAdHelper(activity, lifecycle, nativeAdConfig)
            else                     -> NativeAdHelper(activity, lifecycle, nativeAdConfig)
        }
    }

}
