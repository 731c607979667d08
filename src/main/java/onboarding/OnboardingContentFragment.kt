/*
 * Base for onboarding pages that hold a native ad and report view time. The parent is bound in
 * onAttach and the ad helper is fetched from it lazily, so no ad call may run before attach. On
 * its first show a page wires the helper to its views. After that, every show and hide toggles the
 * helper's active state, a show requests an ad when allowed, and a hide logs the visible time for
 * certain indexes. Load results for two preload keys make a VslTemplate4OnboardingActivity host
 * reset its pages.
 */
package onboarding

import android.content.Context
import android.view.View
import ads.nativead.NativeAdHelper
import app.ads.display2.AdRequestBuilder
import app.ads.model.AdCallback
import app.ads.core.AdError
import app.beauty.support.AnalyticsLogger
import app.beauty.support.AppLogger
import app.onboarding4.Onboarding
import app.onboarding4.OnboardingPageFragment
import app.onboarding4.OnboardingParent
import billing.PurchaseManager
import com.ads.control.helper.adnative.params.NativeAdParam
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import java.util.concurrent.atomic.AtomicBoolean
import ui.visibility.Visibility

abstract class OnboardingContentFragment : OnboardingPageFragment(), Onboarding.AdAwareChild {
    lateinit var parentOnboarding: OnboardingParent
        private set
    /**
     * This starts at construction, so a hide before any onPageActive measures from the fragment's
     * creation.
     */
    private var startTime: Long = System.currentTimeMillis()
    protected val isFirstVisible: AtomicBoolean = AtomicBoolean(true)

    /**
     * Cleared by cancelAd; onPageShown resets it from shouldShowAd after deciding whether to
     * request an ad.
     */
    private var adEnabled = true

    /** Where the page shows its native ad; null for a page without one. */
    open fun getNativeAdContainer(): FrameLayout? = null

    /** The placeholder shown while the ad loads; null for a page without one. */
    open fun getShimmerContainer(): ShimmerFrameLayout? = null

    private inner class OnboardingAdListener(
        private val adHelper: NativeAdHelper,
    ) : AdCallback() {
        override fun onAdFailedToLoad(adError: AdError?) {
            super.onAdFailedToLoad(adError)
            // A failure is reported only when the helper has no ad to show, while a success is
            // always reported.
            if (!adHelper.isAdAvailable()) {
                onNativeAdResult(adHelper.getPreloadKey())
            }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            onNativeAdResult(adHelper.getPreloadKey())
        }
    }

    private val nativeAdHelper = lazy {
        parentOnboarding.getNativeAdHelper(this)?.apply {
            addAdCallback(OnboardingAdListener(this))
        }
    }

    private fun onNativeAdResult(preloadKey: String) {
        when (preloadKey) {
            "PRELOAD_KEY_NATIVE_LFO2_2FLOOR", "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1" -> {
                val activity = activity ?: return
                // Pages hosted by any other activity ignore the result.
                if (activity !is VslTemplate4OnboardingActivity) return
                activity.resetPages()
            }

            else -> {}
        }
    }

    private fun loadNativeAd(): NativeAdHelper? {
        // Purchased users get no ad: the placeholder is hidden and no helper is configured.
        if (PurchaseManager.getInstance().isPurchased()) {
            getShimmerContainer()?.visibility = View.GONE
            return null
        }

        val adHelper = getNativeAdHelper() ?: return null
        adHelper.also { it.setAdRequest(AdRequestBuilder(reloadEnabled = false)) }.also {
            // The ad starts invisible and is attached to the page's container and placeholder when
            // they exist.
            it.setAdVisibility(Visibility.INVISIBLE)
            getNativeAdContainer()?.also { v -> it.setNativeContentView(v) }
            getShimmerContainer()?.also { v -> it.setShimmerLayoutView(v) }
            onNativeAdReady(it)
        }
        return adHelper
    }

    private fun getNativeAdHelper() = nativeAdHelper.value

    open fun onFirstVisible() {}

    open fun onNativeAdReady(nativeAdHelper: NativeAdHelper) {}

    open fun showAd() {
        getNativeAdHelper()?.requestAds(NativeAdParam.Request.create())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentOnboarding = context as OnboardingParent
    }

    override fun cancelAd() {
        AppLogger.log("OnboardingContentFragment", "cancelAd()")
        adEnabled = false
        getNativeAdHelper()?.cancel()
    }

    override fun onPageActive() {
        startTime = System.currentTimeMillis()
    }

    override fun onPageHidden() {
        getNativeAdHelper()?.setActive(false)
        val currentTimeMillis = System.currentTimeMillis()
        val shownTime = currentTimeMillis - startTime
        // Only indexes 0, 1 and 3 log completion; other pages record nothing.
        when (parentOnboarding.indexOf(this)) {
            0 -> AnalyticsLogger.logCompleteOb1(shownTime)
            1 -> AnalyticsLogger.logCompleteOb2(shownTime)
            3 -> AnalyticsLogger.logCompleteOb4(shownTime)
            else -> {}
        }
    }

    override fun onPageShown() {
        if (isFirstVisible.get()) {
            loadNativeAd()
            onFirstVisible()
        }
        getNativeAdHelper()?.setActive(true)
        // Read before adEnabled is overwritten: after cancelAd, the next show skips the request
        // even if shouldShowAd returns true, and the show after that requests again.
        val shouldRequest = isFirstVisible.get() || adEnabled
        adEnabled = shouldShowAd()
        if (adEnabled && shouldRequest) showAd()
        isFirstVisible.set(false)
    }

    open fun shouldShowAd(): Boolean = false

    private companion object
}
