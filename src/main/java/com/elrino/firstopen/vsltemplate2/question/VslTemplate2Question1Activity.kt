/*
 * Question-one screen that hands BaseAdActivity its preload request, shimmer placeholder and ad
 * container, then, after the base onCreate, queues preloads for later screens. Each preload runs
 * only when its TalmeZo check passes. The floor-1 and content preloads sit under
 * isShow303Onb3Native, so both are skipped when it is false, and the content preload does not
 * depend on isShow303Onb3NativeHigh.
 */
package com.elrino.firstopen.vsltemplate2.question

import adscreen.BaseAdActivity
import adlayout.LayoutIds
import appres.AppIds
import android.os.Bundle
import android.widget.FrameLayout
import app.ads.result.PreloadRequest
import app.nordazo.FullScreenPreloader
import questionpreload.QuestionPreloadRequests
import questionpreload.VslTemplate2Preloader
import com.facebook.shimmer.ShimmerFrameLayout
import talmezo.TalmeZo

/**
 * Question 1 screen for VSL Template 2.
 */
class VslTemplate2Question1Activity : BaseAdActivity() {

    override fun getPreloadRequest(): PreloadRequest = QuestionPreloadRequests.question1()

    override fun getShimmerLayout(): ShimmerFrameLayout? {
        val shimmerId = findViewByName(LayoutIds.shimmerContainer, "shimmer_container_native")
        // The nullable cast gives null when no view is found, and throws ClassCastException if the
        // view found is not a ShimmerFrameLayout.
        return shimmerId as ShimmerFrameLayout?
    }

    override fun getAdContainer(): FrameLayout? {
        return findViewById(AppIds.adContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preload VSL secondary ads
        if (TalmeZo.isShow206Qes2Native()) {
            VslTemplate2Preloader.preloadVslSecondary(this)
        }

        // Preload full screen ads
        if (TalmeZo.isShow303Onb3Native()) {
            if (TalmeZo.isShow303Onb3NativeHigh()) {
                FullScreenPreloader.preloadFloor1IfMissing(this)
            }
            // Preload content ads
            if (TalmeZo.isShow301Onb1Native()) {
                FullScreenPreloader.preloadContent(this, 0)
            }
        }
    }
}
