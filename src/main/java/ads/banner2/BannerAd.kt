package ads.banner2

import adrequest.ResultHelper
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the banner ad service, which this build does not have: a request fills nothing, so
 * the container the screen gives stays empty.
 */
class BannerAd(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val config: BannerConfig,
) {
    private var container: FrameLayout? = null

    fun setBannerContainer(container: FrameLayout) {
        this.container = container
    }

    fun requestAds(request: ResultHelper) {
        container?.removeAllViews()
    }
}
