/*
 * Runs a content onboarding page whose layout comes from the screen type in its arguments. Each
 * time the page is shown, it reports its position to VslTemplate2OnboardingActivity while
 * isFirstVisible holds. It then makes the shared dots indicator visible, undoing any hiding done
 * by a full-screen ad page. Whether a native ad appears depends on the page's index in
 * parentOnboarding, and the required next button moves that parent forward.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import resources.AppIds
import app.adresources.LayoutIds
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.config5.OnboardingConfig.OnboardingItem
import com.facebook.shimmer.ShimmerFrameLayout
import talmezo.TalmeZo
import onboarding.OnboardingContentFragment
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

class OnboardingFragment : OnboardingContentFragment() {
    private val screenType: OnboardingItem.OnboardingContent by lazy { readScreenType() }

    private fun readScreenType(): OnboardingItem.OnboardingContent {
        // Throws IllegalArgumentException when the screen type is missing; since screenType is
        // lazy, this shows up the first time layoutResId is read.
        return requireNotNull(arguments?.getParcelable("ARG_SCREEN_TYPE")) {
            "No arguments for ARG_SCREEN_TYPE"
        }
    }

    override val layoutResId: Int get() = screenType.layoutId

    override fun getNativeAdContainer(): FrameLayout {
        return requireView().findViewById(AppIds.nativeAdView)
    }

    override fun getShimmerContainer(): ShimmerFrameLayout {
        return requireView().findViewById(LayoutIds.shimmer_container_native)
    }

    override fun onPageShown() {
        // The activity is told this page's index only while isFirstVisible is set.
        if (isFirstVisible.get()) {
            (activity as VslTemplate2OnboardingActivity)
                .onPageChanged(parentOnboarding.indexOf(this@OnboardingFragment))
        }
        (activity as VslTemplate2OnboardingActivity).getDotsIndicator().isVisible = true
        super.onPageShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        require(view.findViewById<View>(AppIds.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding.xml"
        }
        require(view.findViewById<View>(LayoutIds.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml"
        }
        // This check lets onPageActive call setOnClickListener on the lookup without a null check.
        require(view.findViewById<View>(AppIds.btnNextOnboarding) != null) {
            "Require id btnNextOnboarding as View for fragment_onboarding.xml"
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPageActive() {
        super.onPageActive()
        // The listener is set again on every activation, and each call replaces the previous one.
        requireView().findViewById<View>(AppIds.btnNextOnboarding)
            .setOnClickListener(::onNextClicked)
    }

    override fun shouldShowAd(): Boolean {
        // Ads are gated by page position. Pages 0, 1 and 3 follow the onb1, onb2 and onb4 native flags, and
        // every other index is always enabled, including -1 when the page is not found.
        return when (parentOnboarding.indexOf(this@OnboardingFragment)) {
            0 -> TalmeZo.isShow301Onb1Native()
            1 -> TalmeZo.isShow302Onb2Native()
            3 -> TalmeZo.isShow304Onb4Native()
            else -> true
        }
    }

    private fun onNextClicked(view: View) {
        parentOnboarding.nextPage()
    }

    companion object {
        fun newInstance(screenType: OnboardingItem.OnboardingContent) =
            OnboardingFragment().apply {
                // The key must match the one readScreenType reads back with getParcelable.
                arguments = bundleOf("ARG_SCREEN_TYPE" to screenType)
            }
    }
}
