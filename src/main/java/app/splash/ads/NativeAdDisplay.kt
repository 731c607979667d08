/*
 * Builds a native ad request from the splash native ad config, then starts it on a loader bound to
 * the given activity, lifecycle owner, content view, shimmer view and callback.
 */
package app.splash.ads

import ads.nativead.NativeAdWrapper
import app.ads4.NativeAdFactory
import app.elroto.VslTemplate4Sdk
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.model.AdCallback
import com.ads.control.helper.adnative.params.NativeAdParam
import com.facebook.shimmer.ShimmerFrameLayout

object NativeAdDisplay {
    fun showNativeAd(
        activity: Activity,
        lifecycle: LifecycleOwner,
        nativeContentView: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        callback: AdCallback
    ) {
        // With no splash native ad config the method returns without loading anything; otherwise
        // only the first ad id is used, and first() throws if that id list is empty.
        val nativeAdConfig = VslTemplate4Sdk.getConfig.splashConfig.nativeAdConfig
            ?.let { NativeAdWrapper(it.nativeAdIds.first(), false, false, it.resolveLayoutId()) } ?: return

        val nativeAdLoader = NativeAdFactory.createNativeAdLoader(activity, lifecycle, nativeAdConfig)

        nativeAdLoader.apply {
            setNativeContentView(nativeContentView)
            setShimmerLayoutView(shimmerFrameLayout)
            addAdCallback(callback)
            // The request is made last, after the views and callback it works with are already
            // attached.
            requestAds(NativeAdParam.Request.create())
        }
    }
}
