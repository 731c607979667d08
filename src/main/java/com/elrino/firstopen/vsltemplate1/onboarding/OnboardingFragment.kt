/*
 * Shows a content onboarding page whose layout comes from a parcelable screen type and which may
 * host a native ad with a shimmer placeholder. When the page is shown, it keeps the activity's
 * dots indicator visible and, while isFirstVisible holds, reports its position to the activity.
 * The Next button moves the parent forward. Whether the ad shows depends on the page's position in
 * the parent, checked against remote config flags.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import app.adresources.LayoutIds
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import onboarding.OnboardingContentFragment
import com.facebook.shimmer.ShimmerFrameLayout
import app.config5.OnboardingConfig.OnboardingItem.OnboardingContent
import ids.AppIds
import app.remote.AdConfig

class OnboardingFragment : OnboardingContentFragment() {

    private val screenType: OnboardingContent by lazy { loadScreenType() }

    override val layoutResId: Int
        get() = screenType.layoutId

    /**
     * Throws IllegalArgumentException when the page was not built through create, because the
     * layout id comes from this value.
     */
    private fun loadScreenType(): OnboardingContent {
        return arguments?.getParcelable("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    override fun getNativeAdContainer(): FrameLayout {
        return requireView().findViewById(AppIds.nativeAdView)
    }

    override fun getShimmerContainer(): ShimmerFrameLayout {
        return requireView().findViewById(LayoutIds.shimmer_container_native)
    }


    override fun onPageShown() {
        // onPageSelected runs only while isFirstVisible holds, passing this page's index in the
        // parent.
        if (isFirstVisible.get()){
            (activity as VslFOOnboardingActivity).onPageSelected(parentOnboarding.indexOf(this))
        }
        with(activity as VslFOOnboardingActivity) {
            dotsIndicator.isVisible = true
        }
        super.onPageShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        require(view.findViewById<View>(AppIds.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding.xml"
        }
        require(view.findViewById<View>(LayoutIds.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml"
        }
        // Checked here because onPageActive calls setOnClickListener on this view without a null
        // check.
        require(view.findViewById<View>(AppIds.btnNextOnboarding) != null) {
            "Require id btnNextOnboarding as View for fragment_onboarding.xml"
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPageActive() {
        super.onPageActive()
        requireView().findViewById<View>(AppIds.btnNextOnboarding)
            .setOnClickListener(this::onNextClicked)
    }

    private fun onNextClicked(view: View) {
        parentOnboarding.nextPage()
    }

    companion object {
        /**
         * Creates a new instance of [OnboardingFragment] with the specified screen type.
         */
        fun create(data: OnboardingContent): OnboardingFragment {
            val page = OnboardingFragment()
            page.arguments = bundleOf("ARG_SCREEN_TYPE" to data)

            return page
        }
    }

    override fun shouldShowAd(): Boolean {
        // Positions 0, 1 and 3 are each gated by their own config flag. Any other index, such as
        // 2, or one not found in the parent, shows the ad.
        return when (parentOnboarding.indexOf(this)) {
            0 -> AdConfig.isOnb1NativeShown()
            1 -> AdConfig.isOnb2NativeShown()
            3 -> AdConfig.isOnb4NativeShown()
            else -> true
        }
    }
}
