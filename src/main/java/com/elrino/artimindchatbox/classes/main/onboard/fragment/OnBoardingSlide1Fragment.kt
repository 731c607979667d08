/*
 * Sets up the first onboarding slide. setupUI logs a screen-tracking event, gives the
 * fragment-scoped SplashViewModel a SharedPrefsApi built from the host activity, and then prepares
 * the native ad area. The ad is shown only when nothing has been purchased and the
 * native-onboarding preference allows it. It comes from the StorageCommon.nativeOnBoard1 LiveData,
 * which can emit at any time while the view exists: a non-null ad fills the placeholder, and a
 * null one hides the container.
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
import com.elrino.artimindchatbox.databinding.FragmentOnboardingSlide1Binding
import com.elrino.artimindchatbox.manager.TrackingManager
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.google.android.gms.ads.nativead.NativeAdView

class OnBoardingSlide1Fragment : BaseFragment<FragmentOnboardingSlide1Binding>() {
    private val viewModel by viewModels<SplashViewModel>()
    private var isViewCreated = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_slide1
    }

    override fun setupUI() {
        super.setupUI()
        TrackingManager.tracking("onboarding_one_scr", Bundle())
        isViewCreated = true
        // If the fragment has no activity at this point, sharedPrefsApi stays unassigned.
        activity?.let {
            viewModel.sharedPrefsApi = SharedPrefsApi(it)
        }
        initAds()
    }

    private fun initAds() {
        // If either condition fails, the ad container is hidden at once and nothing is observed.
        if (!AppPurchase.getInstance()
                .isPurchased() && BasePrefers.prefsInstance.isShowNativeOb()
        ) {
            // Observed with the fragment's view lifecycle; each new emission rebuilds the ad view.
            StorageCommon.nativeOnBoard1.observe(
                viewLifecycleOwner,
            ) { nativeAd ->
                if (nativeAd != null) {
                    // Each non-null emission inflates a fresh NativeAdView.
                    val adView = LayoutInflater.from(myContext)
                        .inflate(R.layout.layout_onboard_native, null) as NativeAdView
                    Admob.getInstance().populateUnifiedNativeAdView(nativeAd, adView)
                    binding.flAdplaceholderActivity.visibility = View.VISIBLE
                    // The previous ad view is cleared first, so the placeholder holds only one ad.
                    binding.flAdplaceholderActivity.removeAllViews()
                    binding.flAdplaceholderActivity.addView(adView)
                    // The loading shimmer is hidden once a real ad is in place.
                    binding.shimmerContainerNative1.visibility = View.GONE
                } else {
                    // INVISIBLE keeps the container's space in the layout, unlike GONE, so the
                    // screen does not shift.
                    binding.frNativeAdsActivity.visibility = View.INVISIBLE
                }
            }

        } else {
            binding.frNativeAdsActivity.visibility = View.INVISIBLE
        }
    }

}
