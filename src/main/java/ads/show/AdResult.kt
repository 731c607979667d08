package ads.show

import android.app.Activity
import app.ads.model.AdCallback

/**
 * A loaded app-open ad that the splash can show: the app-open ad itself, or a rewarded ad standing in for it.
 * The ad service in this build never delivers one.
 */
sealed class AdResult {
    abstract val events: AdEvents
}

class AppOpenResultFullScreen(val ad: AppOpenAd, override val events: AdEvents) : AdResult()

class AppOpenResultFallback(val ad: RewardAd, override val events: AdEvents) : AdResult()

interface AppOpenAd {
    fun show(activity: Activity)
}

interface RewardAd {
    fun showAd()
}

/** Where a shown ad reports its events. */
class AdEvents {
    var callback: AdCallback? = null
        private set

    fun setCallback(callback: AdCallback) {
        this.callback = callback
    }
}
