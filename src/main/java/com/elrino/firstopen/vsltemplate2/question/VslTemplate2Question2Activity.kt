/*
 * Question-two screen that only plugs its preload request, shimmer placeholder and ad container
 * into BaseAdActivity; unlike question one it starts no preloads of its own.
 */
package com.elrino.firstopen.vsltemplate2.question

import adscreen.BaseAdActivity
import adlayout.LayoutIds
import appres.AppIds
import android.widget.FrameLayout
import app.ads.result.PreloadRequest
import questionpreload.QuestionPreloadRequests
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Question 2 screen for VSL Template 2.
 */
class VslTemplate2Question2Activity : BaseAdActivity() {

    override fun getPreloadRequest(): PreloadRequest = QuestionPreloadRequests.question2()

    override fun getShimmerLayout(): ShimmerFrameLayout? {
        val shimmerId = findViewByName(LayoutIds.shimmerContainer, "shimmer_container_native")
        // Gives null if the view is absent; any other view type throws.
        return shimmerId as ShimmerFrameLayout?
    }

    override fun getAdContainer(): FrameLayout? {
        return findViewById(AppIds.adContainer)
    }
}
