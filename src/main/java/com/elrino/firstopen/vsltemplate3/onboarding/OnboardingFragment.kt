/*
 * Shows an onboarding content page whose layout comes from the item passed to newInstance, with an
 * optional native ad. Whether the ad shows depends on the page's position in the parent onboarding
 * and on remote flags. On being shown, the page reports its index to the hosting activity while it
 * is first visible and always shows the dots. Once active, its next button advances the parent.
 */
package com.elrino.firstopen.vsltemplate3.onboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.facebook.shimmer.ShimmerFrameLayout
import app.config5.OnboardingConfig.OnboardingItem
import app.flags.RemoteConfig
import onboarding.OnboardingContentFragment
import app.preload.NordaZoManager

class OnboardingFragment : OnboardingContentFragment() {

    override val layoutResId: Int
        get() = screenType.layoutId

    companion object {
        /**
         * Stores the item under the key that screenType reads, so fragments must be created here
         * or carry that argument.
         */
        fun newInstance(data: OnboardingItem.OnboardingContent): OnboardingFragment {
            return OnboardingFragment().apply {
                arguments = bundleOf(
                    "ARG_SCREEN_TYPE" to data
                )
            }
        }
    }

    /**
     * Throws IllegalArgumentException when the argument is absent, which also breaks layoutResId.
     */
    private val screenType: OnboardingItem.OnboardingContent by lazy {
        arguments?.getParcelable<OnboardingItem.OnboardingContent>("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    override fun getNativeAdContainer(): FrameLayout? = requireView().findViewById(com.elrino.artimindchatbox.R.id.nativeAdView)
    override fun getShimmerContainer(): ShimmerFrameLayout? = requireView().findViewById(com.elrino.artimindchatbox.R.id.shimmer_container_native)

    /**
     * Example: at index 1 the ad shows only if RemoteConfig.isShow302Onb2 is true, while index 2
     * and every index past 3 always show it; index 0 follows NordaZoManager.isAnyNativeEnabled.
     */
    override fun shouldShowAd(): Boolean {
        val index = parentOnboarding.indexOf(this)
        return when (index) {
            0 -> {
                NordaZoManager.isAnyNativeEnabled()
            }

            1 -> {
                RemoteConfig.isShow302Onb2
            }

            2 -> {
                true
            }

            3 -> {
                RemoteConfig.isShow304Onb4
            }

            else -> {
                true
            }
        }
    }

    override fun onPageShown() {
        // The index is reported only while isFirstVisible holds, but the dots are set VISIBLE on
        // every call, undoing the INVISIBLE state the ad page can leave on the shared indicator.
        if (isFirstVisible.get()) {
            val index = parentOnboarding.indexOf(this)
            (activity as VslTemplate3OnboardingActivity).onPageSelected(index)
        }
        (activity as VslTemplate3OnboardingActivity).getDotsIndicator().visibility =
            View.VISIBLE
        super.onPageShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(com.elrino.artimindchatbox.R.id.nativeAdView).apply {
            requireNotNull(this) {
                "Require id nativeAdView as FrameLayout for fragment_onboarding.xml"
            }
        }

        view.findViewById<View>(com.elrino.artimindchatbox.R.id.shimmer_container_native).apply {
            requireNotNull(this) {
                "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml"
            }
        }

        // Required here because onPageActive calls setOnClickListener on this view without a null
        // check.
        view.findViewById<View>(com.elrino.artimindchatbox.R.id.btnNextOnboarding).apply {
            requireNotNull(this) {
                "Require id btnNextOnboarding as View for fragment_onboarding.xml"
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPageActive() {
        super.onPageActive()
        // setOnClickListener replaces any earlier listener, so repeated activation does not stack
        // handlers.
        requireView().findViewById<View>(com.elrino.artimindchatbox.R.id.btnNextOnboarding).setOnClickListener(::onNextClicked)
    }

    private fun onNextClicked(view: View) {
        parentOnboarding.nextPage()
    }
}
