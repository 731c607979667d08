package app.splash.ads

import app.ads4.NativeAdFactory
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.ads.model.AdCallback
import com.ads.control.helper.adnative.params.b_2
import com.facebook.shimmer.ShimmerFrameLayout

object NativeAdDisplay {
    fun showNativeAd(
        activity: Activity,
        lifecycle: Lifecycle,
        nativeContentView: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout,
        callback: AdCallback
    ) {
        // With no config the ad is never shown and the callback is never called.
        val nativeAdConfig = MyApplication.get() ?: return

        val nativeAdLoader = NativeAdFactory.createNativeAdLoader(activity, lifecycle, nativeAdConfig)

        nativeAdLoader.apply {
            setNativeContentView(nativeContentView)
            setShimmerFrameLayout(shimmerFrameLayout)
            setCallback(callback)
            // The show state is set last, after the views and callback it works with are already
            // attached.
            setShowState(b_2.b_3.a.a())
        }
    }
}
