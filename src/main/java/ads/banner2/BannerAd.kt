package ads.banner2

import adrequest.ResultHelper
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.core.AdError
import app.ads.model.AdCallback
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the banner ad service, which this build does not have: a request fills nothing, so
 * the container the screen gives stays empty, and the callback (if any) hears of the failed load.
 */
class BannerAd(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val config: BannerConfig,
) {
    private var container: FrameLayout? = null
    private var adCallback: AdCallback? = null

    fun setBannerContainer(container: FrameLayout) {
        this.container = container
    }

    fun setAdCallback(callback: AdCallback) {
        adCallback = callback
    }

    fun requestAds(request: ResultHelper) {
        container?.removeAllViews()
        adCallback?.let { callback ->
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(AdError("no ad for ${config.adUnitId}")) }
        }
    }
}
