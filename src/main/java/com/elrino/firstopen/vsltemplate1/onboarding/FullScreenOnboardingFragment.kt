/*
 * Shows an onboarding page whose layout comes from a parcelable screen type and which fills the
 * screen with a native ad, falling back to a default view when no ad can be shown. A boolean
 * LiveData drives visibility. When it is true, the ad container is hidden, the default view
 * appears and the activity's dots indicator is shown. When it is false, the ad shows and the dots
 * are hidden. Its starting value comes from the preload and language policy checks, and it is then
 * updated from the ad helper's load-state flow and from ad errors. Instances must be built through
 * create so that the screen type argument exists.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import app.adresources.LayoutIds
import app.ads.core.AdError
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import language.LanguageAdsPolicy
import com.ads.control.helper.adnative.params.LoadState
import onboarding.OnboardingActivity as FOCoreOnboardingActivity
import onboarding.OnboardingNativeAdFragment
import com.facebook.shimmer.ShimmerFrameLayout
import app.config5.OnboardingConfig.OnboardingItem.OnboardingAdFullScreen
import ids.AppIds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ads.nativead.NativeAdHelper
import app.preload4.NativePreloader
import app.preload4.PreloadRequests

class FullScreenOnboardingFragment : OnboardingNativeAdFragment() {

    private val screenType: OnboardingAdFullScreen by lazy { loadScreenType() }

    // true while the default view is shown in place of the native ad
    private val viewModel: MutableLiveData<Boolean> by lazy { createViewModel() }

    private var loadStateJob: Job? = null

    override val layoutResId: Int
        get() = screenType.layoutId

    /**
     * Throws IllegalArgumentException when the fragment was made without create. layoutResId
     * depends on this value, so the failure surfaces as soon as the layout is requested.
     */
    private fun loadScreenType(): OnboardingAdFullScreen {
        return arguments?.getParcelable("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    private fun createViewModel(): MutableLiveData<Boolean> {
        val context = requireActivity()
        // The value is forced to true when native ads are disabled, or when the language policy
        // does not disable ads but nothing is preloaded. For example, with native enabled, the
        // policy returning false and no preload, isAdUnavailable is true, so the default view
        // shows first.
        val isAdUnavailable = LanguageAdsPolicy.isAdsDisabledForLanguage(context).not()
            && NativePreloader.hasAnyPreload().not()
        val isForceNoAds = NativePreloader.isNativeEnabled().not() || isAdUnavailable
        return MutableLiveData(isForceNoAds)
    }

    override fun getNativeAdContainer(): FrameLayout {
        return requireView().findViewById(AppIds.nativeAdView)
    }

    override fun getShimmerContainer(): ShimmerFrameLayout {
        return requireView().findViewById(LayoutIds.shimmer_container_native)
    }

    private fun findDefaultView(): View {
        return requireView().findViewById(AppIds.fullScreenDefaultView)
    }

    val shouldAutoRefreshAd: Boolean
        get() = false

    override fun getFirstVisitFlag(): NativeAdHelper? {
        // Returns null when no full-screen request can be built, which leaves the page without an
        // ad helper and skips the load-state collection in onPageShown.
        val adRequest = PreloadRequests.buildFullScreenRequest() ?: return null
        val context = requireActivity() as FOCoreOnboardingActivity
        return context.createNativeAdHelper(adRequest)
    }

    override fun onPageShown() {
        getNativeAdHelper()?.let { adHelper ->
            loadStateJob?.cancel()
            loadStateJob = lifecycleScope.launch {
                this@FullScreenOnboardingFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    adHelper.loadState()
                        .collectLatest { state ->
                            when (state) {
                                is LoadState.Loaded -> {
                                    viewModel.value = false
                                }

                                LoadState.Destroyed -> Unit
                                // If a failure arrives while an ad is already displayed, that ad
                                // stays. Only when there is no ad are the default view and dots
                                // shown, and they are set directly rather than through the
                                // LiveData.
                                LoadState.Failed -> {
                                    if (adHelper.currentAd() == null) {
                                        with(activity as VslFOOnboardingActivity) {
                                            dotsIndicator.isVisible = true
                                        }
                                        findDefaultView().isVisible = true
                                    }
                                }

                                LoadState.Idle -> Unit
                                LoadState.Loading -> viewModel.value = true
                            }
                        }
                }
            }
        }

        // Applies the current value at once, before the collector emits anything, so the dots stay
        // hidden only while the ad is shown.
        with(activity as VslFOOnboardingActivity) {
            dotsIndicator.isInvisible = viewModel.value == false
        }

        super.onPageShown()
    }

    override fun onNativeAdError(error: AdError?) {
        super.onNativeAdError(error)
        // postValue queues the update onto the main thread, so this works whatever thread reports
        // the error.
        viewModel.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each required id is checked before super, so a layout missing one fails here with
        // IllegalArgumentException rather than later inside findViewById.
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

        viewModel.observe(viewLifecycleOwner) { isLoading ->
            getNativeAdContainer().isVisible = isLoading.not()
            findDefaultView().isVisible = isLoading.not().not()
            with(activity as VslFOOnboardingActivity) {
                // isInvisible keeps the indicator's space in the layout while the ad is showing,
                // so the page does not shift.
                dotsIndicator.isInvisible = isLoading.not()
            }
        }
    }

    override fun onPageActive() {
        // The Next button is not among the ids required in onViewCreated, hence the safe call.
        requireView().findViewById<View>(AppIds.btnNextOnboarding)?.setOnClickListener(this::onNextClicked)
    }

    private fun onNextClicked(view: View) {
        getOnboardingParent().nextPage()
    }

    companion object {
        /**
         * Creates a new instance of [FullScreenOnboardingFragment] with the specified screen type.
         */
        fun create(data: OnboardingAdFullScreen): FullScreenOnboardingFragment {
            val page = FullScreenOnboardingFragment()
            page.arguments = bundleOf("ARG_SCREEN_TYPE" to data)

            return page
        }
    }
}
