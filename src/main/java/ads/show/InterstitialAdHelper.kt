/*
 * Wraps the four caller lambdas in an InterstitialAdCallback, registers it on the result's event
 * source, then shows the ad on the given activity.
 */
package ads.show

import android.app.Activity

object InterstitialAdHelper {
    /**
     * Show interstitial ad with callbacks.
     */
    fun showAdWithCallbacks(
        activity: Activity,
        result: AppOpenResultFullScreen,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        val callback = InterstitialAdCallback(
            onAdClick = onAdClick,
            onAdImpression = onAdImpression,
            onNextAction = onNextAction,
            onAdClose = onAdClose
        )

        // The callback is set before show so that it is already in place when the ad starts
        // raising events.
        result.events.setCallback(callback)
        result.ad.show(activity)
    }
}
