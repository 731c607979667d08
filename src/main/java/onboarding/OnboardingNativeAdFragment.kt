package onboarding

import app.ads.model.AdCallback
import aderror.AdError
import ui.visibility.Visibility
import admanager.AdManager
import app.ads.display2.AdDisplayTarget
import app.ads.display2.AdRequestBuilder
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import onboarding2.OnboardingAutoNextJob
import com.ads.control.helper.adnative.params.b_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.beauty.support.AnalyticsLogger
import app.beauty.support.AppLogger
import ads.nativead.NativeAdHelper
import onboardinghost.OnboardingAdSupport
import app.onboarding4.OnboardingPageFragment
import app.onboarding4.OnboardingParent
import app.preload2.NativeAdLoader
import purchase.PurchaseManager

/**
 * Base for onboarding pages that show a full-screen native ad.
 * Binds the page's [NativeAdHelper], drives [OnboardingAutoNextJob] and forwards
 * navigation to the host [OnboardingParent]; logs the time spent on the page when hidden.
 */
abstract class OnboardingNativeAdFullScreenFragment : OnboardingPageFragment(),
    OnboardingAdSupport.AdAwareChild, OnboardingAutoNextJob.Callback {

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
    private val nativeAdHelper by lazy {
        // Lazy, so first access must come after onAttach; before it the lateinit host throws
        // UninitializedPropertyAccessException. The host's helper wins and the subclass fallback
        // is only used when it returns null.
        onboardingHostActivity.getAdHelper(this)
            ?: getFirstVisitFlag()
    }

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
        helper.setVisibility(Visibility.GONE)
        getNativeAdContainer()?.let(helper::setContainer)
        getShimmerContainer()?.let(helper::setShimmerContainer)
        onInitNativeAdHelper(helper)
        // autoReload = false: one request for this page, with no automatic refresh.
        helper
            .load(AdRequestBuilder(autoReload = false))
            .setCallback(
                object : AdCallback() {
                    override fun onAdLoaded(error: AdError?) {
                        super.onAdLoaded(error)
                        onNativeAdLoaded(error)
                    }

                    override fun onAdFailed(error: AdError?) {
                        super.onAdFailed(error)
                        onNativeAdError(error)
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
        if (!NativeAdLoader.isPreloadEnabled()) {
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
                    adDisplayTarget.preload(fullScreenKey)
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
        getNativeAdHelper()?.setShowState(b_2.b_3.a.a())
    }

    override fun showAd() {
        onboardingHostActivity.showPendingAd()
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
        if (adHelper != null && isAutoNextEnabled()) {
            // Release the previous job first so only one auto-advance job is live per page.
            onboardingAutoNextJob?.release2()
            val adPresenter =
                OnboardingAutoNextJob(
                    adHolder = adHelper,
                    adAwareChild = this@OnboardingNativeAdFullScreenFragment,
                    callback = this@OnboardingNativeAdFullScreenFragment,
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
        // Logged even when there is no helper. The duration runs from onPageEnter, or from
        // construction if onPageEnter never ran.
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

    override fun onPageEnter() {
        onboardingStartTime = System.currentTimeMillis()
    }
}
