package app.ads.model

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.os.Looper
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus

/**
 * Stand-in for the interstitial ad service, which this build does not have: every load fails, as an
 * ad network with no fill would, and nothing is ever shown; each failure goes to each of the callback's
 * names for it (onFailed and onAdFailedToLoad; onShowFailed, onAdFailedToShow and onAdDismissed). Callbacks
 * come later on the main thread, after load has returned its state. Test-ad mode and debug logging are
 * switches of the service.
 */
class AdLoader private constructor() {

    private val main = Handler(Looper.getMainLooper())

    fun load(activity: Activity, adId: String, callback: AdCallback): AdState {
        val state = AdState(AdStatus.AD_LOADING)
        main.post {
            state.status = AdStatus.AD_FAILED
            val error = AdError("no ad for $adId")
            callback.onFailed(error)
            callback.onAdFailedToLoad(error)
        }
        return state
    }

    fun show(activity: Activity, state: AdState, reload: Boolean, callback: AdCallback) {
        main.post {
            val error = AdError("no ad to show")
            callback.onShowFailed(error)
            callback.onAdFailedToShow(error)
            callback.onAdDismissed(error)
        }
    }

    /** Whether the splash showed a banner ad; no ad fills here, so never. */
    fun isBannerSplash(): Boolean = false

    /** Shows a delivered native ad in [container]; none is delivered here, so only the loading shimmer goes. */
    fun populateNativeAdView(activity: Activity, ad: model.NativeAd, container: FrameLayout, shimmer: View) {
        shimmer.visibility = View.GONE
    }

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

    // The AI result screen's calls (AIGeneratorResultActivity): no interstitial fills, so none is handed back; a
    // show goes on as a failed one does; a native or banner load fails.
    fun loadInterstitial(context: Context, adUnitId: String): InterstitialAd? = null

    fun showInterstitial(activity: Activity, ad: InterstitialAd, callback: AdCallback, reload: Boolean) = showAd(activity, ad, callback)

    fun loadNativeAd(context: Context, adUnitId: String, layoutRes: Int, callback: AdCallback) = loadAd(context, adUnitId, callback)

    /** The home's native ad (HomeFragment): the ad unit with its position in the queue; the load fails as each does. */
    fun loadNative(context: Context, adUnitId: String, queuePosition: Int, callback: AdCallback) = loadAd(context, adUnitId, callback)

    fun loadBanner(activity: Activity, adUnitId: String, position: String, callback: AdCallback) = loadAd(activity, adUnitId, callback)

    companion object {
        @JvmField
        val instance = AdLoader()

        @JvmStatic
        fun getInstance(): AdLoader = instance
    }
}
