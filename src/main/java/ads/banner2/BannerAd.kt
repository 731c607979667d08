package ads.banner2

import adrequest.ResultHelper
import app.ads.core.AdError
import app.ads.model.AdCallback
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the banner ad service, which this build does not have: a request fills nothing, so
 * the container the screen gives stays empty and the callback, if one is set, hears of the failure.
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
        callback?.onFailed(AdError("no banner fill"))
    }
}
