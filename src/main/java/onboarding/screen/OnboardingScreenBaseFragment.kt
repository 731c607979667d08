package onboarding.screen

import com.elrino.artimindchatbox.R as AdsR
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.elrino.firstopen.vsltemplate4.VslOnboardingNextButton
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import firstopen.R
import app.beauty.support.AnalyticsLogger
import onboarding.OnboardingContentFragment
import app.config5.OnboardingConfig
import app.remoteconfig3.RemoteConfig

/**
 * Shared screen shell: binds analytics (view → complete) and [VslOnboardingNextButton].
 *
 * Subclasses such as ScreenOneFragment / ScreenTwoFragment return their own [layoutResId].
 */
abstract class OnboardingScreenBaseFragment : OnboardingContentFragment() {

    companion object {
    }

    /** Time the screen was shown, for the completion duration. */
    private var viewStartTimeMillis: Long = 0

    /** Screen content passed in the fragment arguments. */
    @get:JvmName("screenTypeFromArguments")
    private val screenType: OnboardingConfig.OnboardingItem.OnboardingContent by lazy {
        // Resolved on first use, such as layoutResId. A missing argument throws
        // IllegalArgumentException.
        arguments?.getParcelable<OnboardingConfig.OnboardingItem.OnboardingContent>("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    fun getScreenType(): OnboardingConfig.OnboardingItem.OnboardingContent = screenType

    /**
     * requireView throws if called before the view exists or after it is destroyed.
     */
    override fun getNativeAdContainer(): FrameLayout = requireView().findViewById(R.id.nativeAdView)

    override fun getShimmerContainer(): ShimmerFrameLayout = requireView().findViewById(AdsR.id.shimmer_container_native)

    /** Layout from [OnboardingConfig.OnboardingItem.OnboardingContent.layoutId]. */
    override val layoutResId: Int get() = screenType.layoutId

    /** Ad display follows the remote config flag. */
    override fun shouldShowAd(): Boolean {
        // The flag is looked up again on every call.
        return RemoteConfig.isShow304Onb4NNative
    }

    /** Show the host's indicator, start completion timer, view analytics. */
    override fun onPageShown() {
        (activity as VslTemplate4OnboardingActivity).getDotsIndicator().visibility = View.VISIBLE
        super.onPageShown()
        // Until the first show this stays 0, so a duration logged before then equals the current
        // epoch millis.
        viewStartTimeMillis = System.currentTimeMillis()
        AnalyticsLogger.logOb4View()
    }

    /** Log how long the user stayed on this screen. */
    override fun onPageHidden() {
        super.onPageHidden()
        // Runs on every hide, separately from the Next button log.
        AnalyticsLogger.logOb4Complete(System.currentTimeMillis() - viewStartTimeMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Layout ids are checked before super.onViewCreated, so a wrong layout fails at once with
        // a clear message instead of later inside getNativeAdContainer or getShimmerContainer.
        if (view.findViewById<View>(R.id.nativeAdView) == null) {
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(AdsR.id.shimmer_container_native) == null) {
            throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml")
        }
        if (view.findViewById<View>(R.id.btnNextOnboarding) == null) {
            throw IllegalArgumentException("Require id btnNextOnboarding as View for fragment_onboarding.xml")
        }
        super.onViewCreated(view, savedInstanceState)
        val btnNextOnboarding = requireView().findViewById<VslOnboardingNextButton>(R.id.btnNextOnboarding)
        btnNextOnboarding.setFirstState(false)
        btnNextOnboarding.setOnClickListener(::onNextButtonClicked)
    }

    /** Log the time spent on this screen, then advance the pager via the host. */
    private fun onNextButtonClicked(view: View) {
        AnalyticsLogger.logOb4Complete(System.currentTimeMillis() - viewStartTimeMillis)
        // The host advances the pager.
        parentOnboarding.nextPage()
    }
}
