/*
 * Shows an onboarding page that fills the screen with a native ad and falls back to a default view
 * when no ad is shown. A single Boolean LiveData drives the layout: true shows the default view
 * and the page dots and hides the ad container, and false does the reverse. Its start value comes
 * from language and preload policy. After that, the helper's load states and ad errors update it,
 * and the observer registered in onViewCreated applies each change.
 */
package com.elrino.firstopen.vsltemplate3.onboarding

import app.ads.core.AdError
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ads.control.helper.adnative.params.LoadState
import com.facebook.shimmer.ShimmerFrameLayout
import app.config5.OnboardingConfig.OnboardingItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import language.LanguageAdsPolicy
import ads.nativead.NativeAdHelper
import onboarding.OnboardingActivity
import onboarding.OnboardingNativeAdFragment
import app.preload.NordaZoHelper
import app.preload.NordaZoManager

class AdFullScreenOnboardingFragment : OnboardingNativeAdFragment() {

    companion object {
        /**
         * Stores the item under ARG_SCREEN_TYPE, the same key screenType reads back, so the
         * fragment must be created here or given that argument.
         */
        fun newInstance(data: OnboardingItem.OnboardingAdFullScreen): AdFullScreenOnboardingFragment {
            return AdFullScreenOnboardingFragment().apply {
                arguments = bundleOf(
                    "ARG_SCREEN_TYPE" to data
                )
            }
        }
    }

    /**
     * Built lazily on first use, so the policy checks run once per instance; requireActivity
     * inside means the first use must come after the fragment is attached.
     */
    private val visibilityState by lazy {
        createVisibilityState()
    }

    /**
     * Throws IllegalArgumentException when the argument is absent, so reading layoutResId fails at
     * once for a fragment built without newInstance.
     */
    private val screenType: OnboardingItem.OnboardingAdFullScreen by lazy {
        arguments?.getParcelable<OnboardingItem.OnboardingAdFullScreen>("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    /**
     * Kept so each onPageShown cancels the previous collector before launching another, leaving at
     * most one collection of load states.
     */
    private var loadStateJob: Job? = null

    val adDefaultValue: Boolean
        get() = false

    /**
     * Returns null, so no helper, when no full-screen request can be built; otherwise the hosting
     * activity builds it, and the cast throws if that activity is not an OnboardingActivity.
     */
    override fun getFirstVisitFlag(): NativeAdHelper? {
        val request = NordaZoHelper.createFullScreenRequest()

        if (request == null) {
            return null
        }

        return (requireActivity() as OnboardingActivity).createNativeAdHelper(request)
    }

    override fun getNativeAdContainer(): FrameLayout? = requireView().findViewById(com.elrino.artimindchatbox.R.id.nativeAdView)
    override fun getShimmerContainer(): ShimmerFrameLayout? = requireView().findViewById(com.elrino.artimindchatbox.R.id.shimmer_container_native)

    override val layoutResId: Int
        get() = screenType.layoutId

    override fun onPageShown() {
        // Without a helper no states are collected and the page keeps the start value of
        // visibilityState, which the dots assignment below also reads.
        getNativeAdHelper()?.let {
            loadStateJob?.cancel()
            loadStateJob = lifecycleScope.launch {
                // Collection runs only while the fragment is RESUMED and restarts on each resume;
                // collectLatest drops work on a state once a newer one arrives.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    it.loadState().collectLatest { state ->
                        when (state) {
                            is LoadState.Loaded -> {
                                visibilityState.value = false
                            }

                            LoadState.Loading -> {
                                visibilityState.value = true
                            }

                            // The fallback appears only when no ad is held, and it is set directly
                            // on the views without touching visibilityState, so a shown ad is kept
                            // when a reload fails.
                            LoadState.Failed -> {
                                if (it.currentAd() == null) {
                                    (activity as VslTemplate3OnboardingActivity).getDotsIndicator().visibility = View.VISIBLE
                                    findFullScreenDefaultView().visibility = View.VISIBLE
                                }
                            }

                            LoadState.Destroyed -> {}
                            LoadState.Idle -> {}
                        }
                    }
                }
            }
        }
        (activity as VslTemplate3OnboardingActivity).getDotsIndicator().visibility =
            if (visibilityState.value == false) View.INVISIBLE else View.VISIBLE

        super.onPageShown()
    }

    /**
     * Each requireNotNull fails with IllegalArgumentException naming the missing id. The observer
     * is tied to viewLifecycleOwner, so it stops with the view, and LiveData hands it the current
     * value as soon as the view is active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(com.elrino.artimindchatbox.R.id.nativeAdView).apply {
            requireNotNull(this) {
                "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml"
            }
        }

        view.findViewById<View>(com.elrino.artimindchatbox.R.id.shimmer_container_native).apply {
            requireNotNull(this) {
                "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml"
            }
        }

        view.findViewById<View>(com.elrino.artimindchatbox.R.id.fullScreenDefaultView).apply {
            requireNotNull(this) {
                "Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml"
            }
        }

        super.onViewCreated(view, savedInstanceState)

        visibilityState.observe(
            viewLifecycleOwner
        ) {
            updateAdVisibility(it)
        }
    }

    /**
     * When visible is true, the default view and dots show and the ad container hides; when it is
     * false, the reverse happens, with the dots INVISIBLE so they keep their space.
     */
    private fun updateAdVisibility(visible: Boolean) {
        getNativeAdContainer()?.isVisible = !visible
        findFullScreenDefaultView().isVisible = visible

        (activity as VslTemplate3OnboardingActivity).getDotsIndicator().visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onPageActive() {
        // The ?. lets a layout without a next button pass, because onViewCreated does not check
        // that id here.
        requireView().findViewById<View>(com.elrino.artimindchatbox.R.id.btnNextOnboarding)?.setOnClickListener(::onNextClicked)
    }

    private fun onNextClicked(view: View) {
        getOnboardingParent().nextPage()
    }

    private fun findFullScreenDefaultView(): View {
        val view = requireView().findViewById<View>(com.elrino.artimindchatbox.R.id.fullScreenDefaultView)
        return view
    }

    /**
     * Example: full-screen enabled, no preload, ads allowed for the language gives force true and
     * a start value of true, so the default view shows until Loaded. With a preload, force is
     * false and the start value is !isFullScreenEnabled, which is false here, so the ad container
     * shows.
     */
    private fun createVisibilityState(): MutableLiveData<Boolean> {
        val adsDisableForEachLang = LanguageAdsPolicy.isAdsDisabledForLanguage(requireActivity())

        val force =
            if (adsDisableForEachLang || NordaZoManager.hasFullScreenPreload()) {
                false
            } else {
                true
            }

        val defaultValue = !NordaZoManager.isFullScreenEnabled() || force

        return MutableLiveData(defaultValue)
    }

    override fun onNativeAdError(error: AdError?) {
        super.onNativeAdError(error)
        // postValue moves the update to the main thread, so this works from any thread; the
        // observer then shows the default view.
        visibilityState.postValue(true)
    }

}
