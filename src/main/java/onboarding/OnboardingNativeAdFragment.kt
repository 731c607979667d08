package onboarding

import app.ads.model.AdCallback
import app.ads.core.AdError
import ui.visibility.Visibility
import ads.AdManager
import app.ads.display2.AdDisplayTarget
import app.ads.display2.AdRequestBuilder
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import onboarding2.OnboardingAutoNextJob
import com.ads.control.helper.adnative.params.NativeAdParam
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import app.ads4.showAdInActivity
import app.preload2.NativeAdDisplay
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.beauty.support.AnalyticsLogger
import app.beauty.support.AppLogger
import ads.nativead.NativeAdHelper
import app.onboarding4.Onboarding
import app.onboarding4.OnboardingPageFragment
import app.onboarding4.OnboardingParent
import app.preload2.NativeAdLoader
import billing.PurchaseManager

/**
 * Base for onboarding pages that show a full-screen native ad.
 * Binds the page's [NativeAdHelper], drives [OnboardingAutoNextJob] and forwards
 * navigation to the host [OnboardingParent]; logs the time spent on the page when hidden.
 */
abstract class OnboardingNativeAdFragment : OnboardingPageFragment(),
    Onboarding.AdAwareChild, OnboardingAutoNextJob.Callback {

    private companion object {
    }

    /** Host activity; set in [onAttach]. */
    private lateinit var onboardingHostActivity: OnboardingParent

    /** Active auto-advance job. */
    private var onboardingAutoNextJob: OnboardingAutoNextJob? = null

    /** Wall-clock when the page became visible (for completion log). */
    private var onboardingStartTime: Long = System.currentTimeMillis()

    /** Set once the ad view has been bound. */
    private val adRequested = AtomicBoolean(false)

    /** Per-page native ad controller: the host's one, else the subclass fallback. */
    @get:JvmName("pageNativeAdHelper")
    private val nativeAdHelper by lazy {
        // Lazy, so first access must come after onAttach; before it the lateinit host throws
        // UninitializedPropertyAccessException. The host's helper wins and the subclass fallback
        // is only used when it returns null.
        onboardingHostActivity.getNativeAdHelper(this)
            ?: getFirstVisitFlag()
    }

    /** Where the page shows its native ad; null for a page without one. */
    open fun getNativeAdContainer(): FrameLayout? = null

    /** The placeholder shown while the ad loads; null for a page without one. */
    open fun getShimmerContainer(): ShimmerFrameLayout? = null

    /** Whether the page moves on by itself once its ad has shown or failed. */
    open val isDismissible: Boolean get() = true

    /** Hook after [NativeAdHelper] is ready — add listeners, tweak config. */
    open fun onInitNativeAdHelper(nativeAdHelper: NativeAdHelper) {}

    /**
     * Bind helper to UI + load.
     * Purchased users skip and the shimmer is hidden.
     */
    private fun initNativeAdView(): NativeAdHelper? {
        val isPremium = PurchaseManager.getInstance()
            .isPurchased()
        // Purchased users get no request and no helper from here, and the shimmer is hidden so no
        // placeholder stays on screen.
        if (isPremium) {
            getShimmerContainer()?.visibility = View.GONE
            return null
        }
        val helper =
            nativeAdHelper
                ?: return null
        // Containers are set before onInitNativeAdHelper so the hook sees the fully bound helper.
        helper.setAdVisibility(Visibility.GONE)
        getNativeAdContainer()?.let(helper::setNativeContentView)
        getShimmerContainer()?.let(helper::setShimmerLayoutView)
        onInitNativeAdHelper(helper)
        // autoReload = false: one request for this page, with no automatic refresh.
        helper
            .also { it.setAdRequest(AdRequestBuilder(reloadEnabled = false)) }
            .addAdCallback(
                object : AdCallback() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onNativeAdLoaded(null)
                    }

                    override fun onAdFailedToLoad(adError: AdError?) {
                        super.onAdFailedToLoad(adError)
                        onNativeAdError(adError)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        onNativeAdImpression()
                    }
                },
            )
        return helper
    }

    /** Preloads the full-screen ad key when enabled, then requests this page's ad. */
    private fun requestNativeAdIfPossible() {
        // onFirstVisible still runs when preload is off, so the show state is always set.
        if (!NativeAdDisplay.hasPrimaryPreload()) {
            onFirstVisible()
            return
        }
        // Cancel any earlier job so repeated shows never stack preload requests.
        requestAdJob?.cancel()
        requestAdJob =
            lifecycleScope.launch {
                val fullScreenKey = NativeAdLoader.resolveFullScreenKeyWithFallback()
                // An empty key skips the preload, but onFirstVisible below still runs.
                if (fullScreenKey.isNotEmpty()) {
                    val adDisplayTarget = AdDisplayTarget.createInternalTarget()
                    adDisplayTarget.showAdInActivity(requireActivity(), NativeAdLoader.buildFullScreenConfig(fullScreenKey))
                }
                onFirstVisible()
            }
    }

    open fun onNativeAdLoaded(error: AdError?) {
    }

    open fun onNativeAdError(error: AdError?) {
    }

    open fun onNativeAdImpression() {
    }

    /** Fallback helper when the host supplies none. */
    protected open fun getFirstVisitFlag(): NativeAdHelper? {
        return null
    }

    /**
     * Cancelled and cleared in onPageHidden.
     */
    private var requestAdJob: Job? = null
    protected fun getNativeAdHelper(): NativeAdHelper? {
        return nativeAdHelper
    }

    fun getOnboardingParent(): OnboardingParent {
        return onboardingHostActivity
    }

    open fun onFirstVisible() {
        getNativeAdHelper()?.requestAds(NativeAdParam.Request.create())
    }

    override fun showAd() {
        getNativeAdHelper()?.requestAds(NativeAdParam.Request.create())
    }

    override fun cancelAd() {
        getNativeAdHelper()?.cancel()
    }

    override fun advance() {
        onboardingHostActivity.nextPage()
    }

    override fun shouldShowAd2(): Boolean {
        return false
    }

    /**
     * First visit: bind the ad view. Each visit: restart [OnboardingAutoNextJob] when enabled,
     * activate the helper and request the ad.
     */
    override fun onPageShown() {
        AppLogger.log("OnboardingNativeAdFullScreen", "onFragmentSelected")
        // Only the first show binds and loads; later shows reuse the bound helper.
        if (adRequested.compareAndSet(false, true)) {
            initNativeAdView()
        }
        val adHelper = getNativeAdHelper()
        if (adHelper != null && isDismissible) {
            // Release the previous job first so only one auto-advance job is live per page.
            onboardingAutoNextJob?.release()
            val adPresenter =
                OnboardingAutoNextJob(
                    nativeAdHelper = adHelper,
                    lifecycleOwner = this@OnboardingNativeAdFragment,
                    callback = this@OnboardingNativeAdFragment,
                )
            onboardingAutoNextJob = adPresenter
            adPresenter.start()
        }

        if (adHelper != null) {
            AdManager.getInstance().onAdPageSelected()
            adHelper.setActive(true)
            // Resumed on every show, paused in onPageHidden.
            onboardingAutoNextJob?.resume()
            requestNativeAdIfPossible()
        }
    }

    /** Pause helper, log completion duration, cancel the request job. */
    override fun onPageHidden() {
        AppLogger.log("OnboardingNativeAdFullScreen", "onFragmentUnSelected")
        getNativeAdHelper()?.let {
            AdManager.getInstance().onAdPageUnselected()
            it.setActive(false)
            onboardingAutoNextJob?.pause()
        }
        // Logged even when there is no helper. The duration runs from onPageActive, or from
        // construction if onPageActive never ran.
        AnalyticsLogger.logCompleteOb3(System.currentTimeMillis() - onboardingStartTime)
        requestAdJob?.cancel()
        requestAdJob = null
    }

    /** Requires host implementing [OnboardingParent]. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement OnboardingParent fails here with ClassCastException rather
        // than later on navigation.
        onboardingHostActivity =
            context as? OnboardingParent
                ?: throw ClassCastException(
                    "You need using with interface FOOnboardingHost",
                )
    }

    override fun onPageActive() {
        onboardingStartTime = System.currentTimeMillis()
    }
}
