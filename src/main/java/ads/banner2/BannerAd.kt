package ads.banner2

import adrequest.ResultHelper
import app.ads.core.AdError
import app.ads.model.AdCallback
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the banner ad service, which this build does not have: a request fills nothing, so
 * the container the screen gives stays empty and the callback, if one is set, hears of the failure
 * (after the request returns, under both of its failure names).
 */
class BannerAd(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val config: BannerConfig,
) {
    private var container: FrameLayout? = null
    private var callback: AdCallback? = null

    fun setAdCallback(callback: AdCallback) {
        this.callback = callback
    }

    fun setBannerContainer(container: FrameLayout) {
        this.container = container
    }

    fun requestAds(request: ResultHelper) {
        container?.removeAllViews()
        callback?.let { callback ->
            Handler(Looper.getMainLooper()).post {
                val error = AdError("no banner fill")
                callback.onFailed(error)
                callback.onAdFailedToLoad(error)
            }
        }
    }
}
