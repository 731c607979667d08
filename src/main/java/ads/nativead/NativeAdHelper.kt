package ads.nativead

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.core.AdError
import app.ads.display2.AdRequestBuilder
import app.ads.model.AdCallback
import com.ads.control.helper.adnative.params.LoadState
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.params.ShowState
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.NativeAd
import ui.visibility.Visibility
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the ad SDK's native-ad helper, which this build does not have: it holds a screen's ad
 * container and shimmer and reports the load state, but no ad unit ever fills, so every request ends
 * [LoadState.Failed], the shimmer (or loading view) stops, the container stays empty and the listeners hear of
 * the failure; a ready result is never handed over.
 */
class NativeAdHelper(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val nativeAdConfig: NativeAdWrapper,
) {
    private val state = MutableStateFlow<LoadState>(LoadState.Idle)
    private val callbacks = CopyOnWriteArrayList<AdCallback>()
    private var nativeContentView: FrameLayout? = null
    private var shimmerLayoutView: ShimmerFrameLayout? = null
    private var preloadKey: String? = null
    private var enablePreload = false
    private var adRequest = AdRequestBuilder()
    private var active = true
    private var adVisibility = Visibility.GONE
    private var loadingView: View? = null
    private var errorListener: ErrorListener? = null

    fun interface ErrorListener {
        fun onError(error: AdError)
    }

    fun attachContainer(container: FrameLayout) {
        nativeContentView = container
    }

    fun setLoadingView(view: View) {
        loadingView = view
    }

    fun setErrorListener(listener: ErrorListener) {
        errorListener = listener
    }

    fun setShowState(state: ShowState) {
        loadingView?.visibility = View.GONE
        if (state is ShowState.Showing) {
            errorListener?.onError(AdError("no native ad for ${nativeAdConfig.adUnitId}"))
        }
    }

    fun setNativeContentView(view: FrameLayout) {
        nativeContentView = view
    }

    fun setShimmerLayoutView(view: ShimmerFrameLayout) {
        shimmerLayoutView = view
    }

    fun addAdCallback(callback: AdCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeAdCallback(callback: AdCallback) {
        callbacks.remove(callback)
    }

    /** Whether the ad comes from (and goes back to) the preloads under [key]. */
    fun setEnablePreload(enable: Boolean, key: String?) {
        enablePreload = enable
        preloadKey = key
    }

    fun getPreloadKey(): String = preloadKey.orEmpty()

    /** How the ad container shows while it holds no ad: collapsed (GONE) or keeping its space (INVISIBLE). */
    fun setAdVisibility(visibility: Visibility) {
        adVisibility = visibility
    }

    fun setAdRequest(request: AdRequestBuilder) {
        adRequest = request
    }

    /** Shown ads are not requested while the helper is inactive (its page is not on screen). */
    fun setActive(active: Boolean) {
        this.active = active
    }

    fun cancel() {
        shimmerLayoutView?.visibility = View.GONE
        state.value = LoadState.Idle
    }

    fun loadState(): StateFlow<LoadState> = state.asStateFlow()

    /** The ad on show, if one loaded. */
    fun currentAd(): NativeAd? = null

    fun isAdAvailable(): Boolean = currentAd() != null

    /** Where this helper's ads show, as the ad callbacks name it. */
    fun adPlacement(): String = nativeAdConfig.adUnitId

    // The interstitial native-ad screen's names for the members above.
    fun setPreload(enable: Boolean, key: String?) = setEnablePreload(enable, key)

    fun setNativeContainer(view: FrameLayout) = setNativeContentView(view)

    fun setShimmerLayout(view: ShimmerFrameLayout) = setShimmerLayoutView(view)

    fun getAdStateFlow(): StateFlow<LoadState> = loadState()

    /** The helper's ad callbacks, as one [register]s to them. */
    fun getAdCallbacks() = AdCallbacks()

    inner class AdCallbacks {
        fun register(callback: AdCallback) = addAdCallback(callback)
    }

    /** Requests an ad to show in the given state; the request goes as a plain one. */
    fun requestAds(state: ShowState) = requestAds(NativeAdParam.Request.create())

    fun requestAds(param: NativeAdParam) {
        if (!active) return
        state.value = LoadState.Loading
        shimmerLayoutView?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).post {
            shimmerLayoutView?.visibility = View.GONE
            nativeContentView?.removeAllViews()
            nativeContentView?.visibility = if (adVisibility == Visibility.GONE) View.GONE else View.INVISIBLE
            state.value = LoadState.Failed
            val error = AdError("no fill for ${nativeAdConfig.adUnitId}")
            callbacks.forEach { it.onAdFailedToLoad(error) }
        }
    }
}
