package app.camera

import ads.nativead.NativeAdHelper
import ads.nativead.NativeAdWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import collector.NativeAdCollector
import com.ads.control.helper.adnative.params.a_2
import com.ads.control.helper.adnative.params.b_2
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
            config.mediationPair?.let {
                // The mediation wrapper is used only when mediationPair is set and its second
                // value is true. A null pair or a false flag falls back to the plain
                // NativeAdWrapper.
                if (it.second) MediationNativeAdWrapper(it.first, config.adUnitPair.first, config.adUnitPair.second, config.isCollapsible, config.adLayoutId)
                else NativeAdWrapper(config.adUnitPair.first, config.adUnitPair.second, config.isCollapsible, config.adLayoutId)
            } ?: NativeAdWrapper(config.adUnitPair.first, config.adUnitPair.second, config.isCollapsible, config.adLayoutId)
        )

        // View.inflate with a root returns the container itself, so the loading view is the
        // container's first child. This holds only when the container starts empty. Any other
        // first child throws.
        val shimmerFrameLayout =
            (View.inflate(context, config.loadingLayoutId, container) as FrameLayout).run {
                children.firstOrNull().also {
                    nativeAdHelper.attachContainer(container)
                }
            }
                .let { view ->
                    view as? ShimmerFrameLayout ?: throw IllegalArgumentException("layoutLoadingId must be ShimmerFrameLayout")
                }
        nativeAdHelper.setLoadingView(shimmerFrameLayout)

        lifecycleOwner.lifecycleScope.launch {
            // Only the first element of the current list is inspected.
            val loadState = config.nativeAds.value.firstOrNull()
            Objects.toString(loadState)
            // The d_2 state hides the loading view at once. The e_2 state keeps it visible and
            // waits for updates. Any other state installs the error handler and sets the default
            // show state.
            if (loadState is a_2.d_2) {
                closeAdView(loadState, shimmerFrameLayout, nativeAdHelper)
            } else if (loadState !is a_2.e_2) {
                nativeAdHelper.setErrorListener(AdErrorHandler(container))
                nativeAdHelper.setShowState(b_2.b_3.a.a())
            } else {
                // Keep the loading view visible and follow further updates of the ad list
                shimmerFrameLayout.visibility = View.VISIBLE
                // collect keeps suspending while the flow emits. It stops when lifecycleScope is
                // cancelled.
                config.nativeAds.collect(
                    NativeAdCollector(this@NativeAdPresenter, shimmerFrameLayout, nativeAdHelper, container)
                )
            }
        }
    }

    /**
     * Hides the loading view and passes the state's value to the helper before clearing the
     * config.
     */
    fun closeAdView(
        loadState: a_2.d_2,
        shimmerFrameLayout: View,
        nativeAdHelper: NativeAdHelper,
    ) {
        shimmerFrameLayout.visibility = View.GONE
        nativeAdHelper.setShowState(b_2.a_2(loadState.a()))
        config.clear()
    }
}
