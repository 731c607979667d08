/*
 * Shared base for onboarding pages. It reads the page's content config from its arguments on first
 * access, checks that the inflated layout has the ad, shimmer and next-button views, and wires the
 * next button to advance the parent pager. When a page is shown it records a start time, logs a
 * view, makes the activity's dots indicator visible, and on a first showing may preload
 * full-screen native ads if remote config allows. When the page is hidden it logs completion with
 * the elapsed time.
 */
package app.onboarding3

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.beauty.support.AnalyticsLogger
import app.beauty.support.NativeAdLoader
import app.config5.OnboardingConfig
import app.ids.AppIds
import app.ids.LayoutIds
import app.remoteconfig3.RemoteConfig
import app.elroto.VslTemplate4Sdk
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import onboarding.OnboardingContentFragment

abstract class OnboardingBaseFragment : OnboardingContentFragment() {
    /**
     * Set in onPageShown. onPageHidden and the next button subtract it from the current time to
     * get the time spent on the page, in millis.
     */
    private var startTime2: Long = 0
    /**
     * The read is deferred until screenType is first used, after newInstance has set the
     * arguments. A missing entry throws IllegalArgumentException on that first read.
     */
    private val screenTypeLazy = lazy { loadScreenType(this) }

    val screenType: OnboardingConfig.OnboardingItem.OnboardingContent
        get() = screenTypeLazy.value

    companion object {
        private fun loadScreenType(
            fragment: OnboardingBaseFragment,
        ): OnboardingConfig.OnboardingItem.OnboardingContent {
            return fragment.arguments?.getParcelable("ARG_SCREEN_TYPE")
                ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
        }
    }

    protected abstract fun screenName(): String

    override fun getNativeAdContainer(): FrameLayout = requireView().findViewById(AppIds.nativeAdView)
    override fun getShimmerContainer(): ShimmerFrameLayout = requireView().findViewById(LayoutIds.shimmerContainerNative)
    override val layoutResId: Int
        get() = screenType.layoutId

    override fun shouldShowAd(): Boolean {
        return RemoteConfig.isShow302Onb2NNative
    }

    private fun preloadAds() {
        lifecycleScope.launch {
            val loader = NativeAdLoader
            // Preloading goes on only when this remote flag is on and lacksAllKeys returns true
            // for both floor keys.
            if (!RemoteConfig.isShow303Onb3NNative) return@launch
            if (!loader.lacksAllKeys(
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR",
                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
                )
            ) return@launch
            // Stops quietly if the fragment has no activity by the time the coroutine runs.
            val activity = activity ?: return@launch
            val preloader = app.preload2.NativeAdLoader
            val twoFloorRequest = preloader.buildFullScreenConfig(
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"
            )
            val allPriceRequest = preloader.buildFullScreenConfig(
                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"
            )
            loader.preloadNativeAds(activity, twoFloorRequest, allPriceRequest)
        }
    }

    override fun onPageShown() {
        Log.d("TAG", "onFragmentSelected: DevQX8")
        startTime2 = System.currentTimeMillis()
        AnalyticsLogger.logOb2View()
        if (isFirstVisible.get()) {
            preloadAds()
        }
        (activity as VslTemplate4OnboardingActivity).getDotsIndicator().visibility = View.VISIBLE
        super.onPageShown()
    }

    override fun onPageHidden() {
        super.onPageHidden()
        AnalyticsLogger.logOb2Complete(System.currentTimeMillis() - startTime2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        VslTemplate4Sdk.logMessage("${screenName()} is showing")
        // Fails fast, before the base setup runs, if the layout lacks any of the views that
        // getNativeAdContainer, getShimmerContainer and the next button look up.
        if (view.findViewById<View>(AppIds.nativeAdView) == null) {
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(LayoutIds.shimmerContainerNative) == null) {
            throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(AppIds.btnNextOnboarding) == null) {
            throw IllegalArgumentException("Require id btnNextOnboarding as View for fragment_onboarding.xml")
        }
        super.onViewCreated(view, savedInstanceState)
        val nextButton = requireView().findViewById<VslOnboardingNextButton>(AppIds.btnNextOnboarding)
        // The first state is set when either remote flag is on. The click handler logs completion
        // itself only when that state is not set.
        nextButton.setFirstState(RemoteConfig.isShow303Onb3NNative
                || RemoteConfig.isShowInterSplashHome)
        nextButton.setOnClickListener {
            if (!nextButton.getFirstState()) AnalyticsLogger.logOb2Complete(System.currentTimeMillis() - startTime2)
            parentOnboarding.nextPage()
        }
    }
}
