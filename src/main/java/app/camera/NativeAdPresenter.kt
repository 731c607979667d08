/*
 * Shows a native ad inside a given container, using settings from NativeAdsConfig. showNativeAd
 * builds a NativeAdHelper around a wrapper chosen from the config and inflates the loading layout.
 * It then reacts, in the owner's lifecycle scope, to the latest cached value of config.nativeAds.
 * closeAdView is the shared exit for a loaded ad: it hides the loading view, hands the result to
 * the helper and releases the config.
 */
package app.camera

import ads.nativead.NativeAdHelper
import ads.nativead.NativeAdWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import collector.NativeAdCollector
import com.ads.control.helper.adnative.params.LoadState
import com.ads.control.helper.adnative.params.ShowState
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import mediation.MediationNativeAdWrapper
import java.util.Objects
import photopicker.config.NativeAdsConfig

class NativeAdPresenter(val config: NativeAdsConfig) {

    fun showNativeAd(container: FrameLayout, lifecycleOwner: LifecycleOwner) {
        val context = container.context
        val nativeAdHelper = NativeAdHelper(
            context,
            lifecycleOwner,
            config.mediationUnit()?.let {
                // A mediation unit whose flag is true selects MediationNativeAdWrapper with that
                // unit; a false flag or a null mediation unit both fall back to the plain
                // NativeAdWrapper.
                if (it.second) MediationNativeAdWrapper(it.first, config.adUnitWithFlag().first, config.adUnitWithFlag().second, config.isCollapsible, config.mediationLayoutRes())
                else NativeAdWrapper(config.adUnitWithFlag().first, config.adUnitWithFlag().second, config.isCollapsible, config.mediationLayoutRes())
            } ?: NativeAdWrapper(config.adUnitWithFlag().first, config.adUnitWithFlag().second, config.isCollapsible, config.mediationLayoutRes())
        )

        val shimmerFrameLayout =
            (View.inflate(context, config.layoutRes(), container) as FrameLayout).run {
                // View.inflate with a root returns the container itself, so this takes the
                // container's first child; if there is none or it is not a ShimmerFrameLayout, the
                // exception below is thrown after the container has already been attached.
                children.firstOrNull().also {
                    nativeAdHelper.attachContainer(container)
                }
            }
                .let { view ->
                    view as? ShimmerFrameLayout ?: throw IllegalArgumentException("layoutLoadingId must be ShimmerFrameLayout")
                }
        nativeAdHelper.setLoadingView(shimmerFrameLayout)

        lifecycleOwner.lifecycleScope.launch {
            // Only the most recent replayed value is read; with nothing replayed it is null and
            // takes the error branch.
            val loadState = config.nativeAds.replayCache.firstOrNull()
            Objects.toString(loadState)
            // The Loaded state hides the loading view at once. The Loading state keeps it visible and
            // waits for updates. Any other state installs the error handler and sets the default
            // show state.
            if (loadState is LoadState.Loaded) {
                closeAdView(loadState, shimmerFrameLayout, nativeAdHelper)
            } else if (loadState !is LoadState.Loading) {
                nativeAdHelper.setErrorListener(AdErrorHandler(container))
                nativeAdHelper.setShowState(ShowState.Showing.shownState)
            } else {
                // Keep the loading view visible and follow further updates of the ad list
                shimmerFrameLayout.visibility = View.VISIBLE
                // Collecting suspends this coroutine, so it lasts until the flow completes or the
                // lifecycle scope is cancelled.
                config.nativeAds.collect(
                    NativeAdCollector(this@NativeAdPresenter, shimmerFrameLayout, nativeAdHelper, container)
                )
            }
        }
    }

    fun closeAdView(
        loadState: LoadState.Loaded,
        shimmerFrameLayout: View,
        nativeAdHelper: NativeAdHelper,
    ) {
        shimmerFrameLayout.visibility = View.GONE
        nativeAdHelper.setShowState(ShowState.Ready(loadState.nativeResult))
        config.release()
    }
}
