/*
 * Follows the interstitial flow for an AppOpenResultFallback: it wraps the lambdas in a
 * RewardAdCallback, attaches that callback to the result's events, then calls showAd, which takes
 * no activity.
 */
package ads.show

object RewardAdHelper {
    /**
     * Show rewarded ad with callbacks.
     */
    fun showRewardedAdWithCallbacks(
        result: AppOpenResultFallback,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        val callback = RewardAdCallback(
            onAdClick = onAdClick,
            onAdImpression = onAdImpression,
            onNextAction = onNextAction,
            onAdClose = onAdClose,
        )
        result.events.setCallback(callback)
        result.ad.showAd()

    }
}
