/*
 * Shows the second onboarding slide and, when the user has not purchased and the onboarding
 * native-ad preference is on, shows a native ad from shared LiveData in a placeholder. setupUI
 * logs the screen event, gives the view model a SharedPrefsApi, then sets up the ad.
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
import com.elrino.artimindchatbox.databinding.FragmentOnboardingSlide2Binding
import com.elrino.artimindchatbox.manager.TrackingManager
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.google.android.gms.ads.nativead.NativeAdView

class OnBoardingSlide2Fragment : BaseFragment<FragmentOnboardingSlide2Binding>() {

    private val viewModel: SplashViewModel by viewModels()
    private var isViewCreated = false
    override fun setupUI() {
        super.setupUI()
        TrackingManager.tracking("onboarding_two_scr",Bundle())

        isViewCreated = true
        // If the fragment is not attached to an activity, sharedPrefsApi is left unassigned.
        activity?.let { viewModel.sharedPrefsApi = SharedPrefsApi(it) }
        initAds()
    }

    private fun initAds() {
        if (!AppPurchase.getInstance().isPurchased && BasePrefers.prefsInstance.isShowNativeOb) {
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
            // so binding is never touched afterwards.
            StorageCommon.nativeOnBoard2.observe(viewLifecycleOwner) { it ->
                if (it != null) {
                    val adView = LayoutInflater.from(myContext)
                        .inflate(R.layout.layout_onboard_native, null) as NativeAdView
                    Admob.getInstance().populateUnifiedNativeAdView(it, adView)

                    binding.flAdplaceholderActivity.visibility =
                        View.VISIBLE
                    binding.flAdplaceholderActivity.apply {
                        // Clearing first means a later emission replaces the previous ad instead
                        // of stacking a second one.
                        removeAllViews()
                        addView(adView)
                    }
                    binding.shimmerContainerNative1.visibility = View.GONE
                } else {
                    // INVISIBLE, unlike GONE, keeps the frame's space, so the layout does not
                    // shift.
                    binding.frNativeAdsActivity.visibility = View.INVISIBLE
                }
            }
        } else {
            binding.frNativeAdsActivity.visibility = View.INVISIBLE
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_onboarding_slide2


}
