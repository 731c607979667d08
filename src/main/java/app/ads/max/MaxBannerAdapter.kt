/*
 * Loads AppLovin MAX banner ads and hands them to the shared banner flow defined by
 * BannerAdAdapter. The public loadBanner narrows the generic request to MaxRequest and forwards it
 * to the private overload. That overload builds a MaxAdView, wraps the optional AdCallback in a
 * registry, attaches revenue and event listeners, sizes the view and starts the load.
 * MaxBannerListener turns MAX events into registry callbacks and a BannerResult for the
 * BannerCallback. showBanner runs the base display first and then resizes the host container.
 */
package app.ads.max

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.R
import app.ads.banner.BannerAdAdapter
import app.ads.error.AdError
import app.ads.model.AdCallback
import app.ads.revenue.MaxAdRevenueBinder
import app.ads.type.AdSource
import app.ads8.AdCallbackRegistry
import com.ads.control.helper.banner.params.AdBanner
import com.ads.control.helper.banner.params.BannerResult
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

/**
 * AppLovin MAX banner ad adapter.
 */
internal object MaxBannerAdapter : BannerAdAdapter() {

    /** Per-ad MAX parameters. */
    internal data class MaxRequest(
        val activity: Activity,
        override val adUnitId: String,
    ) : BannerRequest

    /** Reports MAX impression revenue. */
    private fun reportRevenue(request: MaxRequest, ad: MaxAd) {
        // Each paid impression is reported with the request's activity and is tagged as banner
        // revenue.
        MaxAdRevenueBinder.trackRevenue(request.activity, ad, AdSource.BANNER)
    }

    /** Sizes the banner view group to the max banner height. */
    private fun applyBannerLayout(group: ViewGroup) {
        val height = group.resources.getDimensionPixelSize(R.dimen.max_banner_height)
        // The group must already have layout params: the non-null declared type makes Kotlin throw
        // if getLayoutParams returns null.
        val layoutParams: ViewGroup.LayoutParams = group.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The container is 5 pixels taller than the banner dimension, so a 50 px dimension gives a
        // 55 px container.
        layoutParams.height = height + 5
        group.layoutParams = layoutParams
    }

    override fun loadBanner(
        request: BannerRequest,
        callback: BannerCallback,
        adCallback: AdCallback?,
    ) {
        // Any BannerRequest that is not a MaxRequest throws ClassCastException here; after the
        // cast, the call resolves to the private MaxRequest overload.
        this.loadBanner(request as MaxRequest, callback, adCallback)
    }

    override fun showBanner(config: PopulateConfig, result: BannerResult.Loaded) {
        super.showBanner(config, result)
        // This runs after the base display, so it overrides any sizing the base applied to the
        // group.
        applyBannerLayout(config.bannerViewGroup)
    }

    private fun loadBanner(
        request: MaxRequest,
        callback: BannerCallback,
        adCallback: AdCallback?,
    ) {
        // Taken before the view is built, so the reported loading time includes view setup.
        val loadStart = System.currentTimeMillis()
        val maxAdView = MaxAdView(request.adUnitId, request.activity)
        // Each load gets a new registry, so the callbacks of one load never receive another
        // banner's events.
        val registry = AdCallbackRegistry()
        if (adCallback != null) registry.addCallback(adCallback)

        val height = request.activity.resources.getDimensionPixelSize(R.dimen.max_banner_height)

        maxAdView.setRevenueListener { ad: MaxAd -> reportRevenue(request, ad) }
        maxAdView.setListener(
            MaxBannerListener(
                startTime = loadStart,
                view = maxAdView,
                request = request,
                callbacks = registry,
                callback = callback,
            )
        )

        maxAdView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height,
        )
        // Loading is asynchronous, and the outcome arrives only through MaxBannerListener.
        maxAdView.loadAd()
    }

    private class MaxBannerListener(
        private val startTime: Long,
        private val view: MaxAdView,
        private val request: MaxRequest,
        private val callbacks: AdCallbackRegistry,
        private val callback: BannerCallback,
    ) : MaxAdViewAdListener {

        override fun onAdExpanded(ad: MaxAd) {}

        override fun onAdCollapsed(ad: MaxAd) {}

        override fun onAdLoaded(ad: MaxAd) {
            // A load started at 1000 ms and finished at 1350 ms reports 350 ms.
            val loadingTime = System.currentTimeMillis() - startTime
            val result = BannerResult.Loaded(
                loadingTimeMillis = loadingTime,
                ad = AdBanner.MaxBanner(view, request.adUnitId),
                adCallback = callbacks,
            )
            // Registry callbacks are notified before the BannerCallback receives the result.
            callbacks.forEachCallback { cb -> cb.onAdLoaded() }
            callback.onLoaded(result)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            callbacks.forEachCallback { cb -> cb.onAdFailedToLoad(AdError(error)) }
            callback.onFailed(
                BannerResult.FailToLoad(
                    error = AdError(error),
                    adUnitId = request.adUnitId,
                )
            )
        }

        /**
         * Display failures reach only the registry callbacks; the BannerCallback hears nothing.
         */
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            callbacks.forEachCallback { cb -> cb.onAdFailedToShow(AdError(error)) }
        }

        override fun onAdClicked(ad: MaxAd) {
            callbacks.forEachCallback { cb -> cb.onAdClicked() }
        }

        override fun onAdDisplayed(ad: MaxAd) {
            // MAX's displayed event is the point that is reported as an impression.
            callbacks.forEachCallback { cb -> cb.onAdImpression() }
        }

        override fun onAdHidden(ad: MaxAd) {}
    }
}
