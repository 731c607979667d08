/*
 * Shows the third onboarding slide: it logs a screen event, gives the splash view model a
 * preferences helper built from the host activity, and then decides whether to show a native ad.
 * No ad is shown if the user has purchased or the onboarding-native preference flag is off.
 * Otherwise the fragment observes a shared source for this slide's ad and places it in a
 * container, replacing the shimmer.
 */
package com.elrino.artimindchatbox.classes.main.onboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.ads.control.admob.Admob
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.StorageCommon
import com.elrino.artimindchatbox.base.BaseFragment
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModel
import app.binding2.FragmentOnboardingSlide3Binding
import com.elrino.artimindchatbox.manager.TrackingManager
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.google.android.gms.ads.nativead.NativeAdView

class OnBoardingSlide3Fragment : BaseFragment<FragmentOnboardingSlide3Binding>() {
    private var isViewCreated = false
    private val viewModel by viewModels<SplashViewModel>()


    override fun setupUI() {
        super.setupUI()
        TrackingManager.tracking("onboarding_three_scr", Bundle())
        isViewCreated = true
        val myContextOB = activity
        myContextOB?.let {
            // The helper is only assigned while an activity is attached; otherwise the view model
            // keeps whatever value it already had.
            viewModel.sharedPrefsApi = SharedPrefsApi(myContextOB)

        }
        initAds()
    }


    private fun initAds() {
        if (AppPurchase.getInstance().isPurchased || !BasePrefers.getPrefsInstance().isShowNativeOb) {
            binding.frNativeAdsActivity.visibility = View.INVISIBLE
        } else {
            // The observer is tied to the view lifecycle, so emissions stop once the fragment's
            // view is destroyed.
            StorageCommon.getNativeOnBoard3().observe(viewLifecycleOwner) { nativeAd ->
                if (nativeAd != null) {
                    val adView =
                        LayoutInflater.from(myContext).inflate(R.layout.layout_onboard_native, null) as NativeAdView
                    Admob.getInstance().populateUnifiedNativeAdView(nativeAd, adView)
                    binding.flAdplaceholderActivity.visibility = View.VISIBLE
                    // Clearing the container first means a later emission replaces the shown ad
                    // instead of stacking another one.
                    binding.flAdplaceholderActivity.removeAllViews()
                    binding.flAdplaceholderActivity.addView(adView)
                    binding.shimmerContainerNative1.visibility = View.GONE
                } else {
                    // INVISIBLE hides the ad frame but keeps its space in the layout.
                    binding.frNativeAdsActivity.visibility = View.INVISIBLE
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_slide3
    }
}
