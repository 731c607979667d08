/*
 * Shows the last onboarding slide. Its tap on the action view records, through a view model, that
 * onboarding was confirmed, then asks the analytics tracker to open style picking from onboarding.
 * The view model gets a SharedPrefsApi during setupUI, so it is in place by the time the tap
 * handler calls the view model's setter. The native-ad block works as on the other slides: it
 * loads only when allowed and online, and otherwise hides the container.
 */
package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseActivity
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingViewModel
import com.elrino.artimindchatbox.databinding.ActivityOnboardingSlide3Binding
import analytics5.AnalyticsEventTracker
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.utils.NetworkUtil
import kotlin.system.exitProcess

class OnBoardingSlide3Activity : BaseActivity<ActivityOnboardingSlide3Binding>() {
    /**
     * Scoped to this activity by the viewModels delegate, so it lives only as long as this screen.
     */
    private val onBoardingViewModel by viewModels<OnBoardingViewModel>()

    override fun setupUI() {
        super.setupUI()
        // Passing a fresh SharedPrefsApi here means setFirstConfirmOnBoarding below can write
        // through it.
        onBoardingViewModel.setSharedPrefsApi(SharedPrefsApi(this))
        loadAdsNative()
    }

    override fun setupListener() {
        super.setupListener()
        binding.tvAction.setOnClickListener {
            makeUIGeneratorMain()
        }
    }

    private fun loadAdsNative() {
        // If either the preference or the network check is false, the else branch hides the ad
        // container without a request.
        if (BasePrefers.prefsInstance.isShowNativeOb() && NetworkUtil.isNetworkAvailable(this)) {
            val adPlaceHolder = findViewById<FrameLayout>(R.id.fl_adplaceholder)
            val containerShimmerLoading = findViewById<ShimmerFrameLayout>(com.createaiart.aigenerator.draw.photo.R.id.shimmer_container_native)
            AperoAd.getInstance().loadNativeAdResultCallback(this, "ca-app-pub-0000000000000000/0000000000", R.layout.layout_onboard_native, object : AperoAdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    AperoAd.getInstance().populateNativeAdView(
                        this@OnBoardingSlide3Activity, nativeAd, adPlaceHolder, containerShimmerLoading
                    )
                }
                override fun onAdClicked() {
                    super.onAdClicked()
                }
                override fun onAdFailedToLoad(adError: ApAdError?) {
                    super.onAdFailedToLoad(adError)
                    // A failed load hides the container instead of leaving the shimmer showing.
                    binding.ctlAdsContainer.visibility = View.GONE
                }
            })
        } else {
            binding.ctlAdsContainer.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Like the other slides, a back press exits the process with status 0.
        exitProcess(0)
    }

    private fun makeUIGeneratorMain() {
        // The flag is set before the hand-off, so it is already stored when the next screen opens.
        // Unlike the other slides, this activity does not call finish().
        onBoardingViewModel.setFirstConfirmOnBoarding(true)
        AnalyticsEventTracker.getInstance().openPickStyleFromOnboarding(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_onboarding_slide3
    }
}
