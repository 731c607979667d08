/*
 * Question screen that gives its base class the primary VslTemplate3 ad request, the native
 * shimmer view and the ad container. On creation it also starts preloading the secondary ad, but
 * only when RemoteConfig.isShow206Qes2 is true.
 */
package com.elrino.firstopen.vsltemplate3.question

import app.ads.result.PreloadRequest
import ads.LayoutIds
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import app.flags.RemoteConfig
import app.preload.VslTemplate3Helper
import app.preload.VslTemplate3Preloader
import ui.question.BaseQuestionActivity
import res.AppIds

class VslTemplate3Question1Activity : BaseQuestionActivity() {

    override fun getAdConfig(): PreloadRequest {
        return VslTemplate3Helper.getVslTemplate3Primary()
    }

    override fun getAdShimmer(): ShimmerFrameLayout {
        // The result is cast, so a view of another type under this id fails with
        // ClassCastException.
        return findRequiredView(LayoutIds.shimmerContainerNative, "shimmer_container_native") as ShimmerFrameLayout
    }

    override fun getAdContainer(): FrameLayout? {
        return findViewById(AppIds.adContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RemoteConfig.isShow206Qes2) {
            VslTemplate3Preloader.preloadVslSecondary(this)
        }
    }
}
