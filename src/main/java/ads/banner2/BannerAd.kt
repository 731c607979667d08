package ads.banner2

import adrequest.ResultHelper
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.core.AdError
import app.ads.model.AdCallback

/**
 * Stand-in for the banner ad service, which this build does not have: a request fills nothing, so
 * the container the screen gives stays empty and the callback hears of the failed load.
 */
class BannerAd(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val config: BannerConfig,
) {
    private var container: FrameLayout? = null
    private var callback: AdCallback? = null

    fun setCallback(callback: AdCallback) {
        this.callback = callback
    }

    fun setBannerContainer(container: FrameLayout) {
        this.container = container
    }

    fun requestAds(request: ResultHelper) {
        container?.removeAllViews()
        Handler(Looper.getMainLooper()).post { callback?.onFailed(AdError("no banner for ${config.adUnitId}")) }
    }
}
