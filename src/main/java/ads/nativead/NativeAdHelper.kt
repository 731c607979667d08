package ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.core.AdError
import com.ads.control.helper.adnative.params.ShowState

/**
 * Stand-in for the ad service's native ad helper, which this build does not have: no native ad fills, so a request
 * hides the loading view and reports the failure to the error listener; a ready result is never handed over.
 */
class NativeAdHelper(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val nativeAdConfig: NativeAdWrapper,
) {
    private var container: FrameLayout? = null
    private var loadingView: View? = null
    private var errorListener: ErrorListener? = null

    fun interface ErrorListener {
        fun onError(error: AdError)
    }

    fun attachContainer(container: FrameLayout) {
        this.container = container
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
}
