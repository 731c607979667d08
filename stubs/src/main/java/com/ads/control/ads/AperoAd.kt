/*
 * Stand-in for the private com.ads.control ad SDK's native-ad entry (not served): no ad ever fills, so a
 * load reports its failure to the callback (on the main thread, after the call returns) and the screen goes
 * on as its code says for a failed ad.
 */
package com.ads.control.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.facebook.shimmer.ShimmerFrameLayout

class AperoAd private constructor() {

    fun loadNativeAdResultCallback(activity: Activity, adUnitId: String, layoutId: Int, callback: AperoAdCallback) {
        Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(ApAdError("no native ad for $adUnitId")) }
    }

    /** Shows a delivered native ad in [container]; none is delivered here, so only the loading shimmer goes. */
    fun populateNativeAdView(activity: Activity, ad: ApNativeAd, container: FrameLayout, shimmer: ShimmerFrameLayout) {
        shimmer.visibility = View.GONE
    }

    companion object {
        private val instance = AperoAd()

        @JvmStatic
        fun getInstance(): AperoAd = instance
    }
}
