/*
 * Second question screen: the same shimmer and container lookups as the first, but it asks for the
 * secondary VslTemplate3 request and starts no preload of its own.
 */
package com.elrino.firstopen.vsltemplate3.question

import app.ads.result.PreloadRequest
import ads.LayoutIds
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import app.preload.VslTemplate3Helper
import ui.question.BaseQuestionActivity
import res.AppIds

class VslTemplate3Question2Activity : BaseQuestionActivity() {

    override fun getAdConfig(): PreloadRequest {
        return VslTemplate3Helper.getVslTemplate3Secondary()
    }

    override fun getAdShimmer(): ShimmerFrameLayout {
        return findRequiredView(LayoutIds.shimmerContainerNative, "shimmer_container_native") as ShimmerFrameLayout
    }

    override fun getAdContainer(): FrameLayout? {
        // findViewById may return null, and the nullable return type passes that on to the base
        // class.
        return findViewById(AppIds.adContainer)
    }
}
