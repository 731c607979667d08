package app.ads.model

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus

/**
 * Stand-in for the interstitial ad service, which this build does not have: every load fails, as an
 * ad network with no fill would, and nothing is ever shown. Callbacks come later on the main thread,
 * after load has returned its state. Test-ad mode and debug logging are switches of the service.
 */
class AdLoader private constructor() {

    private val main = Handler(Looper.getMainLooper())

    fun load(activity: Activity, adId: String, callback: AdCallback): AdState {
        val state = AdState(AdStatus.AD_LOADING)
        main.post {
            state.status = AdStatus.AD_FAILED
            callback.onFailed(AdError("no ad for $adId"))
        }
        return state
    }

    fun show(activity: Activity, state: AdState, reload: Boolean, callback: AdCallback) {
        main.post { callback.onShowFailed(AdError("no ad to show")) }
    }

    /** Whether the splash showed a banner ad; no ad fills here, so never. */
    fun isBannerSplash(): Boolean = false

    /** Logs the ad unit ids in use. */
    var isDebug: Boolean = false

    private var testAdMode = false

    fun isTestAdMode(): Boolean = testAdMode

    fun setTestAdMode(enabled: Boolean) {
        testAdMode = enabled
    }

    fun loadAd(context: Context, adUnitId: String, callback: AdCallback) {
        main.post { callback.onAdFailedToLoad(AdError("no ad for $adUnitId")) }
    }

    fun showAd(activity: Activity, ad: InterstitialAd, callback: AdCallback) {
        main.post {
            callback.onAdFailedToShow(AdError("no ad to show for ${ad.getAdUnitId()}"))
            callback.onNextAction()
        }
    }

    companion object {
        @JvmField
        val instance = AdLoader()

        @JvmStatic
        fun getInstance(): AdLoader = instance
    }
}
