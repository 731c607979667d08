package app.ads.model

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.core.AdError
import app.ads.core.AdState
import app.ads.core.AdStatus

/**
 * Stand-in for the interstitial ad service, which this build does not have: every load fails, as an
 * ad network with no fill would, and nothing is ever shown. Callbacks come later on the main thread,
 * after load has returned its state.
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

    companion object {
        val instance = AdLoader()
    }
}
