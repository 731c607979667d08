/*
 * Base for onboarding content pages: it reads the page content from fragment arguments, verifies
 * the layout holds the ad and next-button views, and drives the next button. Showing a page stamps
 * a start time, logs a view and, on first visibility only, starts ad preloading; hiding the page
 * or tapping next logs the time elapsed since that stamp. Remote config flags choose which native
 * ads load and the button's first state.
 */
package app.onboarding2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import onboarding.OnboardingContentFragment
import app.config5.OnboardingConfig
import app.beauty.support.AnalyticsLogger
import app.beauty.support.NativeAdLoader
import app.preload2.NativeAdDisplay
import app.preload2.NativeAdLoader as NativePreloadRegistry
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Sdk
import appres.AppIds
import adsres.LayoutIds

abstract class BaseOnboardingFragment : OnboardingContentFragment() {

    protected abstract val fragmentTag: String
    /**
     * Set in onPageShown and read by onPageHidden and onNextClick; for example, shown at 1000 ms
     * and hidden at 4500 ms logs 3500.
     */
    private var startTimeMillis: Long = 0L

    /**
     * Lazy, so the arguments are read on first use; it throws if they lack ARG_SCREEN_TYPE.
     */
    protected val screenType: OnboardingConfig.OnboardingItem.OnboardingContent by lazy { readScreenType() }

    private fun preloadAds() {
        lifecycleScope.launch {
            // Shows the native ad at index 1 only when both the 301 and 302 flags are on and
            // hasContentIndex2 reports true.
            if (RemoteConfig.isShow301Onb1NNative && RemoteConfig.isShow302Onb2NNative) {
                if (NativeAdDisplay.hasContentIndex2()) {
                    NativeAdDisplay.showNativeAd(requireActivity(), index = 1)
                }
            }
            // Skipped once the fragment is detached, since activity is then null.
            if (RemoteConfig.isShow303Onb3NNative) {
                activity?.let {
                    NativeAdLoader.preloadNativeAds(
                        it,
                        NativePreloadRegistry.buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"),
                        NativePreloadRegistry.buildFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"),
                    )
                }
            }
        }
    }

    override fun shouldShowAd(): Boolean {
        return NativeAdDisplay.hasNativePreload()
    }

    override fun getNativeAdContainer(): FrameLayout = requireView().findViewById(AppIds.nativeAdView)

    override fun getShimmerContainer(): ShimmerFrameLayout = requireView().findViewById(LayoutIds.shimmer_container_native)

    override fun onPageShown() {
        startTimeMillis = System.currentTimeMillis()
        AnalyticsLogger.logOb1View()
        if (isFirstVisible.get()) {
            preloadAds()
        }
        (activity as VslTemplate4OnboardingActivity).getDotsIndicator().visibility = View.VISIBLE
        super.onPageShown()
    }

    override fun onPageHidden() {
        super.onPageHidden()
        AnalyticsLogger.logOb1Complete(System.currentTimeMillis() - startTimeMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        VslTemplate4Sdk.logMessage("$fragmentTag is showing")

        // Checked before super.onViewCreated, so a layout missing these views fails at once with a
        // named message.
        requireNotNull(view.findViewById<View>(AppIds.nativeAdView)) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding.xml"
        }

        requireNotNull(view.findViewById<View>(LayoutIds.shimmer_container_native)) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml"
        }

        requireNotNull(view.findViewById<View>(AppIds.btnNextOnboarding)) {
            "Require id btnNextOnboarding as View for fragment_onboarding.xml"
        }

        super.onViewCreated(view, savedInstanceState)
        val btn = requireView().findViewById<VslOnboardingNextButton>(AppIds.btnNextOnboarding)
        // True if the 301 or 303 flag is on or the second screen is disabled; with 301 and 303 off
        // and that screen enabled, it is false.
        btn.setFirstState(
            RemoteConfig.isShow301Onb1NNative ||
                RemoteConfig.isShow303Onb3NNative ||
                !RemoteConfig.isEnableOnb2Screen
        )
        btn.setOnClickListener { onNextClick(btn, this) }
    }

    companion object {
        private fun BaseOnboardingFragment.readScreenType(): OnboardingConfig.OnboardingItem.OnboardingContent {
            return arguments?.getParcelable<OnboardingConfig.OnboardingItem.OnboardingContent>("ARG_SCREEN_TYPE")
                ?: throw IllegalArgumentException(
                    "No arguments for ARG_SCREEN_TYPE"
                )
        }

        private fun onNextClick(btn: VslOnboardingNextButton, view: BaseOnboardingFragment) {
            // Logs completion only when the button's first state is false, then advances the
            // parent pager in either case.
            if (btn.getFirstState().not()) {
                AnalyticsLogger.logOb1Complete(System.currentTimeMillis() - view.startTimeMillis)
            }
            view.parentOnboarding.nextPage()
        }
    }
}
