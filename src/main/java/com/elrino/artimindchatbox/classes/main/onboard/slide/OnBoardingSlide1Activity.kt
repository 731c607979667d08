/*
 * Shows the first of three onboarding slides. It logs a view event and may fill an ad area with a
 * native ad. A tap on the action view opens slide 2 and closes this one. The ad is requested only
 * when a preference flag allows it and the network is up; otherwise, or if loading fails, the ad
 * container is hidden.
 */
package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseActivity
import com.elrino.artimindchatbox.databinding.ActivityOnboardingSlide1Binding
import com.elrino.artimindchatbox.manager.TrackingManager
import com.elrino.artimindchatbox.utils.BasePrefers
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.utils.NetworkUtil
import kotlin.system.exitProcess

class OnBoardingSlide1Activity : BaseActivity<ActivityOnboardingSlide1Binding>() {
    override fun setupUI() {
        super.setupUI()
        // This event is logged only on this slide, with an empty Bundle as its parameters.
        TrackingManager.tracking("onboard_view", Bundle())
        loadAdsNative()
    }

    override fun setupListener() {
        super.setupListener()
        binding.tvAction.setOnClickListener {
            makeUIOnBoardingSlide2()
        }
    }

    private fun loadAdsNative() {
        // Both checks must pass. If either is false, no request is made and the else branch hides
        // the container at once.
        if (BasePrefers.prefsInstance.isShowNativeOb() && NetworkUtil.isNetworkAvailable(this)) {
            val adPlaceHolder = findViewById<FrameLayout>(R.id.fl_adplaceholder)
            // The shimmer view's id comes from another package's R class, not this app's R.
            val containerShimmerLoading = findViewById<ShimmerFrameLayout>(com.createaiart.aigenerator.draw.photo.R.id.shimmer_container_native)
            AperoAd.getInstance().loadNativeAdResultCallback(this, "ca-app-pub-0000000000000000/0000000000", R.layout.layout_onboard_native, object : AperoAdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    AperoAd.getInstance().populateNativeAdView(
                        this@OnBoardingSlide1Activity, nativeAd, adPlaceHolder, containerShimmerLoading
                    )
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    // Hides the whole container so a failed load leaves no empty frame.
                    binding.ctlAdsContainer.visibility = View.GONE
                }
            })
        } else {
            binding.ctlAdsContainer.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Ends the whole process with status 0 instead of going back to an earlier screen.
        exitProcess(0)
    }

    private fun makeUIOnBoardingSlide2() {
        startActivity(Intent(this, OnBoardingSlide2Activity::class.java))
        // Finishing drops this slide from the back stack, so slide 2 cannot return to it.
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_onboarding_slide1
    }
}
