/*
 * Runs an onboarding page for a full-screen native ad and falls back to a default view while no ad
 * can be shown. One Boolean LiveData holds the "loading" state. When it is true, the default view
 * and the activity's shared dots indicator are visible. When it is false, the ad container is
 * visible and the dots are hidden. The full-screen and language policies set its first value, and
 * after that the native helper's load-state flow and ad errors change it.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import app.adresources.LayoutIds
import resources.AppIds
import ads.nativead.NativeAdHelper
import app.nordazo.FullScreenConfigFactory
import app.nordazo.FullScreenPreloader
import language.LanguageAdsPolicy
import androidx.core.os.bundleOf
import app.config5.OnboardingConfig.OnboardingItem
import com.ads.control.helper.adnative.params.LoadState
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ads.core.AdError
import onboarding.OnboardingActivity
import onboarding.OnboardingNativeAdFragment

class AdFullScreenOnboardingFragment : OnboardingNativeAdFragment() {
    /**
     * True means there is no ad to show, and onLoadingChanged turns that into view visibility. The
     * value is lazy, so it is computed on first access, and requireActivity then needs an attached
     * activity.
     */
    private val viewModel: MutableLiveData<Boolean> by lazy { createViewModel() }
    private val screenType: OnboardingItem.OnboardingAdFullScreen by lazy { readScreenType() }
    private var loadStateJob: Job? = null

    private fun createViewModel(): MutableLiveData<Boolean> {
        // The starting value is true when full screen is disabled, or when the picked language keeps its
        // ads and the preloader holds no cache.
        val hasEverythingCache = !LanguageAdsPolicy.isAdsDisabledForLanguage(requireActivity()) && !FullScreenPreloader.hasAnyCache()
        // Example: full screen enabled, a language with ads and a cache present give false ||
        // false = false, so the ad container shows first.
        return MutableLiveData(
            !FullScreenPreloader.isFullScreenEnabled() || hasEverythingCache
        )
    }

    private fun readScreenType(): OnboardingItem.OnboardingAdFullScreen {
        // Throws IllegalArgumentException when the fragment was not built through newInstance;
        // since layoutResId reads this lazily, that happens when the layout is first requested.
        return requireNotNull(arguments?.getParcelable("ARG_SCREEN_TYPE")) {
            "No arguments for ARG_SCREEN_TYPE"
        }
    }

    override fun getFirstVisitFlag(): NativeAdHelper? {
        // Returns null when the factory builds no config; the cast throws if the host is not an
        // OnboardingActivity.
        return FullScreenConfigFactory.buildFullScreenConfig()?.let {
            (requireActivity() as OnboardingActivity).createNativeAdHelper(it)
        }
    }

    override fun getNativeAdContainer(): FrameLayout {
        return requireView().findViewById(AppIds.nativeAdView)
    }

    override fun getShimmerContainer(): ShimmerFrameLayout {
        return requireView().findViewById(LayoutIds.shimmer_container_native)
    }

    override fun shouldShowAd2(): Boolean {
        return false
    }

    override val layoutResId: Int get() = screenType.layoutId
    override fun onPageShown() {
        val nativeAd = getNativeAdHelper()
        if (nativeAd != null) {
            // Cancelling first keeps a single collector when the page is shown again, instead of
            // adding another coroutine that writes to the same LiveData.
            loadStateJob?.cancel()
            loadStateJob = lifecycleScope.launch {
                // Collection runs only while the fragment is resumed and restarts on each resume.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    nativeAd.loadState().collectLatest { state ->
                        when (state) {
                            is LoadState.Loaded -> {
                                viewModel.value = false
                            }

                            LoadState.Failed -> {
                                // A failure leaves the current display alone if an ad is already
                                // held. Otherwise it shows the dots and the default view.
                                if (nativeAd.currentAd() == null) {
                                    (activity as VslTemplate2OnboardingActivity)
                                        .getDotsIndicator().isVisible = true
                                    getFullScreenDefaultView().isVisible = true
                                }
                            }

                            LoadState.Loading -> {
                                // A new load switches back to the default view, which also hides
                                // an ad that was visible.
                                viewModel.value = true
                            }

                            LoadState.Idle -> {}

                            LoadState.Destroyed -> {}
                        }
                    }
                }
            }
        }
        (activity as VslTemplate2OnboardingActivity).getDotsIndicator().isInvisible =
            viewModel.value == false
        // The line above syncs the shared indicator with the current state before the base class
        // runs; it is hidden only when the value is exactly false.
        super.onPageShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each check throws IllegalArgumentException naming the missing id before the base class
        // setup runs.
        require(view.findViewById<View>(AppIds.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml"
        }
        require(view.findViewById<View>(LayoutIds.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml"
        }
        require(view.findViewById<View>(AppIds.fullScreenDefaultView) != null) {
            "Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml"
        }
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so a destroyed view is never updated; the latest value is
        // delivered once observation becomes active.
        viewModel.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun getFullScreenDefaultView(): View {
        return requireView().findViewById(AppIds.fullScreenDefaultView)
    }

    override fun onPageActive() {
        // A layout without the next button simply gets no click handler.
        requireView().findViewById<View?>(AppIds.btnNextOnboarding)?.setOnClickListener(::onNextClicked)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        getNativeAdContainer().isVisible = !isLoading
        getFullScreenDefaultView().isVisible = isLoading
        (activity as VslTemplate2OnboardingActivity)
            .getDotsIndicator().isInvisible = !isLoading
    }

    override fun onNativeAdError(message: AdError?) {
        super.onNativeAdError(message)
        // postValue applies the change later on the main thread. Unlike the Failed branch, which
        // acts only when no ad is held, this always switches to the default view.
        viewModel.postValue(true)
    }

    private fun onNextClicked(view: View) {
        getOnboardingParent().nextPage()
    }

    companion object {
        fun newInstance(screenType: OnboardingItem.OnboardingAdFullScreen) =
            AdFullScreenOnboardingFragment().apply {
                arguments = bundleOf("ARG_SCREEN_TYPE" to screenType)
            }
    }
}
