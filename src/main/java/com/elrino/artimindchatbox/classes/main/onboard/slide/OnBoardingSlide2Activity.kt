/*
 * Shows the middle onboarding slide, reached from slide 1 and leading to slide 3 when the action
 * view is tapped. It uses the same native-ad logic as slide 1: it requests an ad only when the
 * onboarding-ad preference and network checks both hold, shows the ad over a shimmer placeholder,
 * and hides the ad container if the request is skipped or fails. Unlike slide 1, it logs no view
 * event.
 */
package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseActivity
import com.elrino.artimindchatbox.databinding.ActivityOnboardingSlide2Binding
import com.elrino.artimindchatbox.utils.BasePrefers
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.utils.NetworkUtil
import kotlin.system.exitProcess

class OnBoardingSlide2Activity : BaseActivity<ActivityOnboardingSlide2Binding>() {
    override fun setupUI() {
        super.setupUI()
        loadAdsNative()
    }

    override fun setupListener() {
        super.setupListener()
        binding.tvAction.setOnClickListener {
            makeUIOnBoardingSlide3()
        }
    }

    private fun loadAdsNative() {
        // If this check fails, nothing is requested and the ad container is hidden in the else
        // branch below.
        if (BasePrefers.prefsInstance.isShowNativeOb() && NetworkUtil.isNetworkAvailable(this)) {
            val adPlaceHolder = findViewById<FrameLayout>(R.id.fl_adplaceholder)
            val containerShimmerLoading = findViewById<ShimmerFrameLayout>(com.createaiart.aigenerator.draw.photo.R.id.shimmer_container_native)
            AperoAd.getInstance().loadNativeAdResultCallback(this, "ca-app-pub-0000000000000000/0000000000", R.layout.layout_onboard_native, object : AperoAdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    // The placeholder and shimmer views are looked up before the request, so this
                    // callback only binds the loaded ad into them.
                    AperoAd.getInstance().populateNativeAdView(
                        this@OnBoardingSlide2Activity, nativeAd, adPlaceHolder, containerShimmerLoading
                    )
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    // Collapses the ad area when no ad arrives, leaving only the slide content.
                    binding.ctlAdsContainer.visibility = View.GONE
                }
            })
        } else {
            binding.ctlAdsContainer.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // A back press terminates the process, as on every slide.
        exitProcess(0)
    }

    private fun makeUIOnBoardingSlide3() {
        startActivity(Intent(this, OnBoardingSlide3Activity::class.java))
        // Finishing here keeps just one onboarding slide alive at a time.
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_onboarding_slide2
    }
}
